package com.example.translatordictionary.database;

import dao.ConversationDao;

import persistence.BaseDatabase;

/**
 * Abstract database exposing its single DAO. ConversationDatabase_Impl supplies the
 * implementation.
 */
public abstract class ConversationDatabase extends BaseDatabase {
    public abstract ConversationDao conversationDao();
}
