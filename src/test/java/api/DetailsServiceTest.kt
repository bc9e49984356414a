/*
 * Runs DetailsService against a local DictionaryServer. A known word must give its definitions
 * flattened across entries and meanings in order. An unknown word must give a 404 whose error body
 * holds the not-found title.
 */
package api

import app.network.gson.GsonConverterFactory
import com.google.gson.Gson
import dev.dictionaryapi.DictionaryServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

class DetailsServiceTest {
    private val server = DictionaryServer.start(0)
    private val service = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .addConverterFactory(GsonConverterFactory(Gson()))
        .build()
        .create(DetailsService::class.java)

    /**
     * JUnit makes a new instance per test, so each test starts its own server from the field
     * initializer, and this stops it.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun knownWordGivesItsEntriesDefinitionsInOrder() = runBlocking {
        // fetch is called inside runBlocking and returns a Response, so the status code can be
        // checked alongside the body.
        val response = service.fetch("Book")
        assertEquals(200, response.code())
        assertEquals(
            listOf(
                "A set of printed pages fastened together inside a cover, to be read.",
                "To arrange to have a seat, room or ticket at a later time."
            ),
            response.body()!!.flatMap { it.meanings }.flatMap { it.definitions }.map { it.definition }
        )
    }

    @Test
    fun unknownWordGives404WithTheNotFoundTitle() = runBlocking {
        val response = service.fetch("qwertyuiop")
        assertEquals(404, response.code())
        // Retrofit leaves body null on a non-2xx response and puts the payload in errorBody
        // instead.
        assertNull(response.body())
        assertTrue(response.errorBody()!!.string().contains("\"title\":\"No Definitions Found\""))
    }
}
