/*
 * Reads and changes stored Message rows through the DAO that DatabaseHelper provides. Each ORMLite
 * call is wrapped so that an SQL failure becomes a null list or a false result instead of an
 * exception. getInstance creates one shared instance on first use, and destroy drops it.
 */
package com.zallalix.appcontroller;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zallalix.appcontroller.database.DatabaseHelper;
import com.zallalix.appcontroller.model.Message;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class NotificationMessageController {
  private static NotificationMessageController mNotificationMessageController;
  private DatabaseHelper mDatabaseHelper;

  /**
   * Creates the shared instance on the first call, using the given context. Later calls ignore
   * their context until destroy clears the instance.
   */
  public static NotificationMessageController getInstance(Context context_) {
    if (mNotificationMessageController == null) {
      mNotificationMessageController = new NotificationMessageController(context_);
    }
    return mNotificationMessageController;
  }

  public NotificationMessageController(Context context_) {
    mDatabaseHelper = DatabaseHelper.getInstance(context_);
  }

  public void destroy() {
    mNotificationMessageController = null;
  }

  /**
   * Returns the messages whose isRead column is false. The list is empty when all messages are
   * read, and null when the query throws, so callers must check for null.
   */
  @Nullable
  public List<Message> getUnreadMessages() {
    List<Message> message;
    try {
      QueryBuilder<Message, Integer> messageQueryBuilder = mDatabaseHelper.getMessageDao().queryBuilder();
      PreparedQuery<Message> preparedQuery = messageQueryBuilder.where().eq("isRead", false).prepare();
      message = mDatabaseHelper.getMessageDao().query(preparedQuery);
    } catch (SQLException exception) {
      message = null;
    }
    return message;
  }

  @Nullable
  public List<Message> getMessagesOrderByDate(boolean asc) {
    List<Message> message;
    try {
      // Sorts ascending by the time column when asc is true, and descending otherwise.
      PreparedQuery<Message> preparedQuery = mDatabaseHelper.getMessageDao().queryBuilder().orderBy("time", asc).prepare();
      message = mDatabaseHelper.getMessageDao().query(preparedQuery);
    } catch (SQLException exception) {
      message = null;
    }
    return message;
  }

  @Nullable
  public List<Message> getMessages() {
    List<Message> message;
    try {
      message = mDatabaseHelper.getMessageDao().queryForAll();
    } catch (SQLException exception) {
      message = null;
    }
    return message;
  }

  /**
   * Returns true unless the DAO throws SQLException.
   */
  public boolean add(Message message) {
    boolean result = false;
    try {
      mDatabaseHelper.getMessageDao().create(message);
      result = true;
    } catch (SQLException e) {
      result = false;
    }
    return result;
  }

  /**
   * Deletes by primary key. An id with no matching row still returns true, since only an exception
   * gives false.
   */
  public boolean delete(int id) {
    boolean result = false;
    try {
      mDatabaseHelper.getMessageDao().deleteById(id);
      result = true;
    } catch (SQLException e) {
      result = false;
    }
    return result;
  }

  /**
   * Loads every message first, then passes that collection to the DAO's delete.
   */
  public boolean deleteAll() {
    boolean result = false;
    try {
      mDatabaseHelper.getMessageDao().delete(getMessages());
      result = true;
    } catch (SQLException e) {
      result = false;
    }
    return result;
  }

  /**
   * Writes the given message's fields to the row with the same id. Returns false only on
   * SQLException.
   */
  public boolean update(Message message) {
    boolean result;
    try {
      mDatabaseHelper.getMessageDao().update(message);
      result = true;
    } catch (SQLException e) {
      result = false;
    }
    return result;
  }
}
