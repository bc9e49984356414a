/*
 * Room database declaration exposing one accessor, for the words DAO.
 */
package com.example.translatordictionary.database;

import dao.WordsDao;

import androidx.room.RoomDatabase;

public abstract class WordsDatabase extends RoomDatabase {
    public abstract WordsDao wordsDao();
}
