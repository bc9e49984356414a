/*
 * Tests a CombinedContext from the coroutines package, built as (newest element, older rest),
 * against kotlinx context elements: lookup, fold order, toString, minusKey and equality. The
 * shared fixture holds three elements with distinct keys: the Job newest, then the dispatcher,
 * then the name. Each test shadows or drops one of them.
 */
package coroutines

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
    private val name = CoroutineName("old")
    private val dispatcher = Dispatchers.Unconfined
    private val job = Job()
    private val context = CombinedContext(job, CombinedContext(dispatcher, name))

    @Test
    fun getFindsTheNewestEntryForAKey() {
        val shadowed = CombinedContext(CoroutineName("new"), context)
        assertEquals("new", shadowed[CoroutineName]!!.name)
        assertSame(dispatcher, context[kotlin.coroutines.ContinuationInterceptor])
        assertSame(name, context[CoroutineName])
        // A key that no entry holds gives null.
        assertNull(CombinedContext(dispatcher, name)[Job])
    }

    @Test
    fun foldVisitsOldestFirstAndToStringListsThem() {
        assertEquals(listOf(name, dispatcher, job), context.fold(listOf<Any>()) { acc, e -> acc + e })
        assertEquals("[$name, $dispatcher, $job]", context.toString())
    }

    @Test
    fun minusKeyKeepsIdentityAndUnwrapsASingleEntry() {
        // Removing a key that is absent returns the very same instance.
        assertSame(context, context.minusKey(kotlinx.coroutines.CoroutineExceptionHandler))
        assertEquals(CombinedContext(dispatcher, name), context.minusKey(Job))
        assertEquals(CombinedContext(job, name), context.minusKey(kotlin.coroutines.ContinuationInterceptor))
        // When one element is left, minusKey returns that element itself rather than a one-entry
        // wrapper.
        assertSame(job, CombinedContext(job, name).minusKey(CoroutineName))
        assertSame(name, CombinedContext(job, name).minusKey(Job))
        // Removing the head leaves the rest as it is, here EmptyCoroutineContext.
        assertSame(EmptyCoroutineContext, CombinedContext(job, EmptyCoroutineContext).minusKey(Job))
    }

    @Test
    fun equalityIgnoresOrder() {
        val reordered = CombinedContext(name, CombinedContext(job, dispatcher))
        assertEquals(context, reordered)
        // Contexts that are equal in a different order must also hash alike.
        assertEquals(context.hashCode(), reordered.hashCode())
        assertNotEquals(context, CombinedContext(job, name))
        // The same keys with a different name value are not equal.
        assertNotEquals(context, CombinedContext(job, CombinedContext(dispatcher, CoroutineName("other"))))
    }
}
