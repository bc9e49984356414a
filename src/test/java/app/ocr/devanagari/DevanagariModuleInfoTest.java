/*
 * Checks that DevanagariModuleInfo, seen as a ModuleSpec, reports fixed dynamite module and model
 * names and compares by value: separate instances are equal and have equal hash codes, while the
 * model-name string is not equal to it.
 */
package app.ocr.devanagari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import modules.ModuleSpec;

import org.junit.Test;

public class DevanagariModuleInfoTest {
    @Test
    public void describesTheBundledDevanagariRecognizerAndAllInstancesAreEqual() {
        ModuleSpec spec = new DevanagariModuleInfo();
        assertEquals("com.google.mlkit.dynamite.text.devanagari", spec.getDynamiteModuleName());
        assertEquals("text-recognition-devanagari", spec.getModelName());
        assertEquals(new DevanagariModuleInfo(), spec);
        assertEquals(new DevanagariModuleInfo().hashCode(), spec.hashCode());
        assertNotEquals(spec, "text-recognition-devanagari");
    }
}
