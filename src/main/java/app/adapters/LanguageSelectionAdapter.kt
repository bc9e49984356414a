/*
 * Turns a list of LanguageWithCountry into tappable rows: submitted lists are diffed through
 * LanguageDiff, each row is bound from the item's language and country codes, and a tap both
 * stores the choice through Constants and hands the item to the listener. The progress bar reads
 * AppState.lastTranslation only while a row is bound, so a change to it shows once that row is
 * bound again; the from/to choice reads AppState.sourceLabel when the save runs.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLanguageBinding
import app.translation.AppState
import app.translation.Constants
import app.translation.LanguageWithCountry
import flags.FlagUtils.getFlagResId
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.LanguageItemClickListener

/**
 * The language picker's list: each row shows the language's flag and name, and the row whose model
 * is downloading (AppState.lastTranslation) shows its progress. A tap saves the language as the
 * from or to language, per the open tab, and passes it to the listener.
 */
class LanguageSelectionAdapter(
    private val listener: LanguageItemClickListener,
    private val constants: Constants
) : ListAdapter<LanguageWithCountry, LanguageSelectionAdapter.ViewHolder>(LanguageDiff) {

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match by language code alone; an item whose code stays the same but which differs under
     * equals is rebound in place rather than removed and inserted.
     */
    object LanguageDiff : DiffUtil.ItemCallback<LanguageWithCountry>() {
        override fun areItemsTheSame(oldItem: LanguageWithCountry, newItem: LanguageWithCountry) =
            oldItem.languageCode == newItem.languageCode

        override fun areContentsTheSame(oldItem: LanguageWithCountry, newItem: LanguageWithCountry) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val language = getItem(position)
        val context = holder.itemView.context
        holder.binding.ivFlag.setImageResource(getFlagResId(context, language.countryCode))
        // Locale(code).displayLanguage names the language in the device's default locale: for
        // example, "fr" shows as "French" on an English device and as "français" on a French one.
        holder.binding.tvLanguageName.text = Locale(language.languageCode).displayLanguage
        // With lastTranslation "de", only the "de" row shows its progress bar, and every other row
        // hides it with GONE.
        holder.binding.progressDownload.visibility =
            if (language.languageCode == AppState.lastTranslation) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The save runs on the IO dispatcher, off the main thread, and the listener is called
            // at once without waiting for it; any sourceLabel other than "to" saves the from
            // language.
            CoroutineScope(Dispatchers.IO).launch {
                if (AppState.sourceLabel == "to") constants.saveToLanguage(language.languageCode)
                else constants.saveFromLanguage(language.languageCode)
            }
            listener.onItemClick(language)
        }
    }
}
