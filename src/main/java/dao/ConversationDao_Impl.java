package dao;

/**
 * Room's implementation of ConversationDao, which declares no queries.
 */
public final class ConversationDao_Impl implements ConversationDao {
}
