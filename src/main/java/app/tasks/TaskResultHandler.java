/*
 * Dispatches a task's success value by kind. Kind 2 takes recognised Text and emits it to a flow.
 * Kind 3 takes downloaded translation models and publishes their sorted language codes to a
 * LanguageRepository. Each branch casts owner and result, so a mismatched pairing throws
 * ClassCastException.
 */
package app.tasks;

import app.translation.EntryTextComparator;
import app.translation.LanguageRepository;
import app.translation.VisionTextEmitterKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.nl.translate.TranslateRemoteModel;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Success listener shared by several tasks; kind picks the role and owner
 * is what that role works on.
 */
public final class TaskResultHandler implements OnSuccessListener<Object> {
    public final int kind;
    public final Object owner;

    public TaskResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 2: {
                // Recognised text: only non-blank text goes to the result flow.
                FlowCollector<String> resultFlow = (FlowCollector<String>) owner;
                Text visionText = (Text) result;
                // isBlank drops empty and whitespace-only text, so a result of only spaces and a
                // newline emits nothing. Any other text is emitted from a new coroutine in a fresh
                // IO-dispatcher scope.
                if (!StringsKt.isBlank(visionText.getText())) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> VisionTextEmitterKt.VisionTextEmitter(resultFlow, visionText, cont));
                }
                break;
            }
            case 3: {
                // Downloaded translation models: their languages, sorted, become the repository's
                // languages.
                LanguageRepository repository = (LanguageRepository) owner;
                // Sorting a new ArrayList leaves the task's own collection untouched. The language
                // list then follows the comparator's order of the models.
                List<TranslateRemoteModel> models = new ArrayList<>((Collection<TranslateRemoteModel>) result);
                models.sort(new EntryTextComparator<>());
                List<String> languages = new ArrayList<>();
                for (TranslateRemoteModel model : models) {
                    languages.add(model.getLanguage());
                }
                // An empty model set still replaces the previous list, with an empty one.
                repository.languageState.setValue(languages);
                break;
            }
            default:
                // Any kind other than 2 or 3 ends here.
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
