/*
 * Tests of GsonConverterFactory. The request converter writes an object as UTF-8 JSON with null
 * members left out and the content type application/json; charset=UTF-8. The response converter
 * reads a body into a List of WordDetails. It rejects content after the first JSON document with
 * JsonIOException and closes the body on success and on failure. convert wraps the source so that
 * closed records the close.
 */
package app.network.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import api.WordDetails;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;

public class GsonConverterFactoryTest {
    private static final Annotation[] NONE = new Annotation[0];
    /**
     * The anonymous TypeToken captures the generic list type, which a class literal cannot
     * express.
     */
    private static final Type ENTRIES = new TypeToken<List<WordDetails>>() {}.getType();
    private final GsonConverterFactory factory = new GsonConverterFactory(new Gson());
    private boolean closed;

    static final class Query {
        String word = "hello";
        /**
         * phonetic is null so the test can show that Gson leaves null members out.
         */
        String phonetic = null;
    }

    @Test
    public void requestBodyIsUtf8JsonWithoutNullMembers() throws IOException {
        RequestBody body = (RequestBody) factory.requestBodyConverter(Query.class, NONE, NONE, null).convert(new Query());
        Buffer sink = new Buffer();
        body.writeTo(sink);
        assertEquals("{\"word\":\"hello\"}", sink.readUtf8());
        assertEquals(MediaType.get("application/json; charset=UTF-8"), body.contentType());
    }

    @Test
    public void responseBodyIsReadIntoTheModelAndClosed() throws IOException {
        List<WordDetails> entries = convert("[{\"word\":\"run\",\"meanings\":[{\"partOfSpeech\":\"verb\","
                + "\"definitions\":[{\"definition\":\"To move fast on foot.\"},{\"definition\":\"To operate.\"}]}]}]");
        // Reading the second definition shows that the nested lists were filled in order.
        assertEquals("To operate.", entries.get(0).getMeanings().get(0).getDefinitions().get(1).getDefinition());
        assertTrue(closed);
    }

    @Test
    public void contentAfterTheDocumentFailsAndCloses() throws IOException {
        try {
            // The first array parses; the second one left over makes the converter throw.
            convert("[] []");
            fail();
        } catch (JsonIOException e) {
            assertEquals("JSON document was not fully consumed.", e.getMessage());
        }
        assertTrue(closed);
    }

    @SuppressWarnings("unchecked")
    private List<WordDetails> convert(String json) throws IOException {
        // The wrapper records the close before passing it on.
        ForwardingSource source = new ForwardingSource(new Buffer().writeUtf8(json)) {
            @Override
            public void close() throws IOException {
                closed = true;
                super.close();
            }
        };
        // A length of -1 marks it as unknown, so the converter must read to the end of the source.
        ResponseBody body = ResponseBody.create(MediaType.get("application/json"), -1, Okio.buffer(source));
        return (List<WordDetails>) factory.responseBodyConverter(ENTRIES, NONE, null).convert(body);
    }
}
