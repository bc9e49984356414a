package dao;

/**
 * DAO of ConversationDatabase's conversationTable. The app calls no query on it, so it declares
 * none.
 */
public interface ConversationDao {
}
