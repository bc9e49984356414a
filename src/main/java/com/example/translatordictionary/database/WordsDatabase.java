package com.example.translatordictionary.database;

import dao.WordsDao;

import persistence.BaseDatabase;

/**
 * Abstract database exposing its single DAO. WordsDatabase_Impl supplies the implementation.
 */
public abstract class WordsDatabase extends BaseDatabase {
    public abstract WordsDao wordsDao();
}
