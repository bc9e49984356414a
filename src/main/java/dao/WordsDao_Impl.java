package dao;

/**
 * Room's implementation of WordsDao, which declares no queries.
 */
public final class WordsDao_Impl implements WordsDao {
}
