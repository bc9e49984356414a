package api

/** One dictionary entry of the API's answer; only the fields the app reads. */
data class WordDetails(val meanings: List<Meaning>)

data class Meaning(val definitions: List<Definition>)

data class Definition(val definition: String)
