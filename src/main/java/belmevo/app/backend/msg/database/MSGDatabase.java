/*
 * Room database at schema version 1 over the Message table, handing out a MessageDao.
 */
package belmevo.app.backend.msg.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {Message.class}, version = 1)
public abstract class MSGDatabase extends RoomDatabase {
    public abstract MessageDao getMessageDao();

}
