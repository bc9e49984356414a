package flows

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

object FilteredWordFlowHelper {
    /**
     * Runs the word look-up (a network call) on IO; the collector keeps its own context.
     */
    fun adapt(flow: Flow<String>): Flow<String> = flow.flowOn(Dispatchers.IO)
}
