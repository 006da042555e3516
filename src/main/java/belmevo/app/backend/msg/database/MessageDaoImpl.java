/*
 * Implements MessageDao on a RoomDatabase with prepared SQL. Entity writes go through insertion,
 * update and deletion adapters that bind a Message's fields to statement slots, while the bulk
 * statements are shared, reusable statements acquired and released on each call. Every write runs
 * inside one transaction that commits only if setTransactionSuccessful is reached. Reads map
 * cursor columns back into Message objects through the id constructor and setters.
 */
package belmevo.app.backend.msg.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MessageDaoImpl implements MessageDao {
  /**
   * Owning database; every statement, transaction and query here runs against it.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter and shared statement is built once in the constructor and reused for every call
   * on this DAO.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfMarkRead;

  private final SharedSQLiteStatement __preparedStmtOfHideAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHidden;

  public MessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Slots 1-6 follow the column order of the INSERT; null strings bind NULL, and the two ints
    // always bind as longs.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: an id already in the table makes the insert throw, and because insertAll then
        // never marks success, the whole list is rolled back.
        return "INSERT OR ABORT INTO `Message`(`id`,`title`,`content`,`createTime`,`state`,`showing`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // A null id binds NULL, which the NOT NULL primary key rejects, so that insert fails.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        stmt.bindLong(5, value.getState());
        stmt.bindLong(6, value.getShowing());
      }
    };
    this.__deletionAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only: the other fields of the passed Message are ignored, and an
        // id not in the table deletes nothing.
        return "DELETE FROM `Message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the row whose id equals the object's id; slot 7 binds the id
        // again for the WHERE clause, so this cannot change a row's id.
        return "UPDATE OR ABORT `Message` SET `id` = ?,`title` = ?,`content` = ?,`createTime` = ?,`state` = ?,`showing` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        stmt.bindLong(5, value.getState());
        stmt.bindLong(6, value.getShowing());
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM message";
        return _query;
      }
    };
    // Slot 1 receives the cutoff time that markReadBefore binds.
    this.__preparedStmtOfMarkRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update message set state=1 WHERE createTime<=?";
        return _query;
      }
    };
    this.__preparedStmtOfHideAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update message set showing = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHidden = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM message WHERE showing = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Message> messages) {
    // If any row throws, endTransaction runs without a success mark, and none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Message message) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<Message> messages) {
    __db.beginTransaction();
    try {
      // Each Message updates the row with its own id; a message whose id is not in the table
      // changes nothing and raises no error.
      __updateAdapterOfMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void markReadBefore(String createTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkRead.acquire();
    __db.beginTransaction();
    try {
      // A null cutoff binds NULL, and createTime <= NULL is never true in SQL, so no row is
      // marked. Example: with rows at "05" and "12", a cutoff of "10" marks only "05".
      if (createTime == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, createTime);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkRead.release(_stmt);
    }
  }

  @Override
  public void hideAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfHideAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfHideAll.release(_stmt);
    }
  }

  @Override
  public void deleteHidden() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHidden.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHidden.release(_stmt);
    }
  }

  @Override
  public List<Message> getShowingMessages() {
    final String _sql = "SELECT * FROM message WHERE showing = 1 order by createTime desc";
    // Pooled query with no arguments; in finally the cursor is closed first, then the query goes
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name; a missing column throws rather than reading the
      // wrong slot.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfShowing = _cursor.getColumnIndexOrThrow("showing");
      // Sized from the cursor's row count; no matching rows gives an empty list, never null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new Message(_tmpId);
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setContent(_cursor.getString(_cursorIndexOfContent));
        _item.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _item.setState(_cursor.getInt(_cursorIndexOfState));
        _item.setShowing(_cursor.getInt(_cursorIndexOfShowing));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Message findById(String id) {
    final String _sql = "SELECT * FROM message WHERE id= ?";
    // One argument slot for the id; a null id binds NULL, and id = NULL matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfShowing = _cursor.getColumnIndexOrThrow("showing");
      final Message _result;
      // Only the first row is read, since id is the primary key and at most one row can match; no
      // row yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result = new Message(_tmpId);
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
        _result.setCreateTime(_cursor.getString(_cursorIndexOfCreateTime));
        _result.setState(_cursor.getInt(_cursorIndexOfState));
        _result.setShowing(_cursor.getInt(_cursorIndexOfShowing));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
