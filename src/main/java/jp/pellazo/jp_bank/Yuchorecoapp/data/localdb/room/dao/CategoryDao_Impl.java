/*
 * Implements CategoryDao over CategoryTable on a Room database. Inserts write a whole list of
 * CategoryEntity rows in one transaction. Reads expose the full table as a Flow that emits again
 * when the table changes. Both paths move the same six string columns, so the SQL column list, the
 * bind indexes and the entity constructor's argument order must stay aligned.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.CategoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique or primary key
        // replaces the old row instead of failing the insert, so inserting the same key again acts
        // as an update.
        return "INSERT OR REPLACE INTO `CategoryTable` (`id`,`name_ja`,`category_type`,`mt_entity_key`,`parent_id`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CategoryEntity value) {
        // Placeholders are 1-based and follow the column list above, so id is 1 and created_at is
        // 6. Each null field is bound as SQL NULL explicitly instead of being passed to
        // bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getNameJa() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNameJa());
        }
        if (value.getCategoryType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCategoryType());
        }
        if (value.getMtEntityKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getMtEntityKey());
        }
        if (value.getParentId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getParentId());
        }
        if (value.getCreatedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCreatedAt());
        }
      }
    };
  }

  @Override
  public Object insertCategories(final List<CategoryEntity> categories,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as transactional work on Room's transaction executor, and
    // the suspend call completes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes a list insert all-or-nothing. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls back the rows
        // already written. An empty list commits with nothing written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategoryEntity.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<CategoryEntity>> getCategories() {
    final String _sql = "SELECT * FROM CategoryTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches CategoryTable and reruns the query whenever Room reports that table as
    // changed, emitting a fresh full list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CategoryTable"}, new Callable<List<CategoryEntity>>() {
      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * works whatever the column order; a missing
          // column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNameJa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ja");
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "category_type");
          final int _cursorIndexOfMtEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_entity_key");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // An empty table yields an empty list, not null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpNameJa;
            if (_cursor.isNull(_cursorIndexOfNameJa)) {
              _tmpNameJa = null;
            } else {
              _tmpNameJa = _cursor.getString(_cursorIndexOfNameJa);
            }
            final String _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getString(_cursorIndexOfCategoryType);
            }
            final String _tmpMtEntityKey;
            if (_cursor.isNull(_cursorIndexOfMtEntityKey)) {
              _tmpMtEntityKey = null;
            } else {
              _tmpMtEntityKey = _cursor.getString(_cursorIndexOfMtEntityKey);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Any column may be NULL and is passed to the entity as null.
            _item = new CategoryEntity(_tmpId,_tmpNameJa,_tmpCategoryType,_tmpMtEntityKey,_tmpParentId,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the callable is finalized, because the flow may
        // rerun the same statement many times.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps to a plain String, so no type converters are
    // needed.
    return Collections.emptyList();
  }
}
