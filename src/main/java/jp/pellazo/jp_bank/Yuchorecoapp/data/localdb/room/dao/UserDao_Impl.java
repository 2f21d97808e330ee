/*
 * Reads and writes rows of UserTable through Room, mapping each column to and from a UserEntity.
 * One insertion adapter, built once in the constructor, binds the nine entity fields into an
 * upsert that insertUser runs. getUser turns the first table row back into an entity inside a Flow
 * that re-queries when the table changes. deleteUsers builds an IN clause sized to its argument
 * list. Each write runs inside a database transaction that commits only if no exception escapes.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;

  // Holds the compiled upsert and its binder, and is reused by every insertUser call instead of
  // being rebuilt.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides with an existing key or unique constraint
        // replace the old row instead of failing. The column order here fixes the parameter
        // indices 1 to 9 used in bind.
        return "INSERT OR REPLACE INTO `UserTable` (`id`,`email`,`confirmed`,`mt_connection`,`mt_email`,`mt_uid`,`last_refresh_success`,`phone_number`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Each nullable string field is bound through bindNull when absent and as text otherwise.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        // The boolean is stored as an integer, true as 1 and false as 0, and getUser reads any
        // non-zero value back as true.
        final int _tmp = value.getConfirmed() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getMtConnection() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMtConnection());
        }
        if (value.getMtEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMtEmail());
        }
        if (value.getMtUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMtUid());
        }
        if (value.getLastRefreshSuccess() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastRefreshSuccess());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
      }
    };
  }

  // Seen from Java this is a suspend function: it returns either the Unit result or a suspension
  // marker, and resumes $completion when the insert finishes.
  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The commit happens only when insert returns normally. An exception skips
        // setTransactionSuccessful, so endTransaction rolls the write back.
        db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(user);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteUsersOf(final List<String> id) {
    // Wraps the interface's default deleteUsersOf body in one transaction, so its statements
    // commit or roll back together.
    db.beginTransaction();
    try {
      UserDao.DefaultImpls.deleteUsersOf(UserDao_Impl.this, id);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Flow<UserEntity> getUser() {
    // LIMIT 1 yields at most one row, and with several rows this query does not fix which one
    // comes first because it has no ORDER BY.
    final String _sql = "SELECT * FROM UserTable LIMIT 1";
    // The query has zero bind arguments and is kept for the whole life of the flow, released only
    // in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing UserTable makes Room re-run the Callable and emit a new value whenever that table is
    // written. The false flag means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[]{"UserTable"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indices are looked up by name, so reordered columns still map correctly, while
          // a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
          final int _cursorIndexOfMtConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_connection");
          final int _cursorIndexOfMtEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_email");
          final int _cursorIndexOfMtUid = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_uid");
          final int _cursorIndexOfLastRefreshSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_refresh_success");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final UserEntity _result;
          // An empty table leaves the cursor with no first row, so the flow emits null instead of
          // throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final boolean _tmpConfirmed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
            _tmpConfirmed = _tmp != 0;
            final String _tmpMtConnection;
            if (_cursor.isNull(_cursorIndexOfMtConnection)) {
              _tmpMtConnection = null;
            } else {
              _tmpMtConnection = _cursor.getString(_cursorIndexOfMtConnection);
            }
            final String _tmpMtEmail;
            if (_cursor.isNull(_cursorIndexOfMtEmail)) {
              _tmpMtEmail = null;
            } else {
              _tmpMtEmail = _cursor.getString(_cursorIndexOfMtEmail);
            }
            final String _tmpMtUid;
            if (_cursor.isNull(_cursorIndexOfMtUid)) {
              _tmpMtUid = null;
            } else {
              _tmpMtUid = _cursor.getString(_cursorIndexOfMtUid);
            }
            final String _tmpLastRefreshSuccess;
            if (_cursor.isNull(_cursorIndexOfLastRefreshSuccess)) {
              _tmpLastRefreshSuccess = null;
            } else {
              _tmpLastRefreshSuccess = _cursor.getString(_cursorIndexOfLastRefreshSuccess);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result = new UserEntity(_tmpId,_tmpEmail,_tmpConfirmed,_tmpMtConnection,_tmpMtEmail,_tmpMtUid,_tmpLastRefreshSuccess,_tmpPhoneNumber,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column read throws.
          _cursor.close();
        }
      }

      // The query goes back to Room only when this Callable is garbage collected, because the flow
      // may call it again after every table change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteUsers(final List<String> id) {
    // This blocking method throws if called inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM UserTable WHERE id in (");
    final int _inputSize = id.size();
    // Adds one placeholder per id, so for three ids the SQL becomes DELETE FROM UserTable WHERE id
    // in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    // SQLite parameters are numbered from 1, so the first id binds to index 1 and the index
    // advances in list order. A null id binds as NULL, which never matches any row in an IN test.
    int _argIndex = 1;
    for (String _item : id) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction starts, and only its execution
    // runs inside it.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // No type converters are needed, since every column maps to a string or a boolean handled inline
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
