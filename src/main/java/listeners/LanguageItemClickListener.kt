package listeners

import app.translation.LanguageWithCountry

/**
 * Told of the language tapped in the language picker's list.
 */
interface LanguageItemClickListener {
    fun onItemClick(position: LanguageWithCountry)
}
