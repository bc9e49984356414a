/*
 * Room database declaration whose only accessor returns the conversation DAO.
 */
package com.example.translatordictionary.database;

import dao.ConversationDao;

import androidx.room.RoomDatabase;

public abstract class ConversationDatabase extends RoomDatabase {
    public abstract ConversationDao conversationDao();
}
