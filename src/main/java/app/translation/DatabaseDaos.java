/*
 * Immutable pair of the conversation and word DAOs, so both can be passed around as one value.
 */
package app.translation;

import dao.ConversationDao;
import dao.WordsDao;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseDaos {
	public final ConversationDao conversationDao;
	public final WordsDao wordsDao;

	public DatabaseDaos(ConversationDao conversationDao, WordsDao wordsDao) {
		// A null DAO fails here, before any field is set.
		Intrinsics.checkNotNullParameter(conversationDao, "conversationDao");
		Intrinsics.checkNotNullParameter(wordsDao, "wordsDao");
		this.conversationDao = conversationDao;
		this.wordsDao = wordsDao;
	}

}
