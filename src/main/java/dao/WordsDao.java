package dao;

/**
 * DAO of WordsDatabase's entries table. The app calls no query on it, so it declares none.
 */
public interface WordsDao {
}
