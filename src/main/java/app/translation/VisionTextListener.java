package app.translation;

import kotlin.jvm.internal.Intrinsics;

public final class VisionTextListener implements x6.f_2 {
    public final kotlinx.coroutines.flow.q_2 $resultFlow;

    public VisionTextListener(kotlinx.coroutines.flow.q_2 resultFlow) {
        super();
        this.$resultFlow = resultFlow;
    }

    @Override
    public final void b(Object visionText) {
        za.a_2 result = (za.a_2) visionText;
        String text = result.a;
        Intrinsics.checkNotNullExpressionValue(text, "visionText.text");
        // Only non-blank recognised text is emitted.
        if (!lc.f_2.E(text)) {
            androidx.navigation.c_2.f(androidx.navigation.t_2.b(mc.j0_2.b), null, 0, new VisionTextEmitterB($resultFlow, result, null), 3);
        }
    }
}
