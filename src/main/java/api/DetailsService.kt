package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The dictionary API (base URL https://api.dictionaryapi.dev/api/v2/entries/en/): the entries for
 * one English word; an unknown word answers 404.
 */
interface DetailsService {
    @GET("{word}")
    suspend fun fetch(@Path("word") word: String): Response<List<WordDetails>>
}
