/*
 * Declares the queries on the Message table: reading visible messages and single rows, batch
 * insert and update, deletion, marking read by time, and a hide-then-delete pair.
 */
package belmevo.app.backend.msg.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface MessageDao {

    @Query("SELECT * FROM message WHERE showing = 1 order by createTime desc")
    List<Message> getShowingMessages();

    @Query("SELECT * FROM message WHERE id= :id")
    Message findById(String id);

    @Insert
    void insertAll(List<Message> messages);

    @Delete
    void delete(Message message);

    @Update
    void updateAll(List<Message> messages);

    @Query("DELETE  FROM message")
    void deleteAll();

    @Query("update message set state=1 WHERE createTime<=:createTime")
    void markReadBefore(String createTime);

    /**
     * Calling hideAll and then deleteHidden empties the table in two steps; rows written with
     * showing = 1 in between survive.
     */
    @Query("update message set showing = 0")
    void hideAll();

    @Query("DELETE  FROM message WHERE showing = 0")
    void deleteHidden();

}
