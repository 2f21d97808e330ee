/*
 * Stores and loads AccountEntity objects in the AccountTable SQLite table through Room. Writes go
 * through two adapters built once in the constructor: inserts replace a conflicting row, updates
 * rewrite every column of the row matched by id, and deletes remove rows by a list of ids. Each
 * write runs in its own transaction through CoroutinesRoom.execute. Reads come in three forms:
 * Flows that re-run their query whenever Room reports AccountTable as changed, a suspending
 * single-row lookup, and a blocking full-table list. Every read maps rows the same way: it finds
 * each of the 18 columns by name, tests it for NULL, and passes the values to the AccountEntity
 * constructor in one fixed order.
 */
package jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.pellazo.jp_bank.Yuchorecoapp.data.localdb.room.entity.AccountEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no state besides the database and the two write adapters; each query acquires and binds
 * its own statement, so separate calls never share cursors or bound arguments.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // The database every method runs against; it supplies the transactions, the compiled statements
  // and the table-change tracking that drives the Flow queries.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it binds one AccountEntity at a time into the
  // 18-placeholder INSERT OR REPLACE statement below.
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  // Built once and reused for every update; it binds an entity into the 19-placeholder UPDATE
  // statement, whose last placeholder is the id used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<AccountEntity> __updateAdapterOfAccountEntity;

  // Creates both adapters against the given database before any method can run, so writes and
  // queries always target the same database.
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that would break a uniqueness or key constraint delete the
        // conflicting row and write the new one, so a repeated key overwrites instead of failing.
        // The column order here fixes placeholder numbers 1 to 18 in bind below; changing one list
        // without the other would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `AccountTable` (`id`,`mt_account_group_id`,`type_group`,`type_group_order`,`account_subtype`,`account_detail_type`,`last_aggregated_success`,`currency`,`current_balance`,`current_balance_in_base`,`due_balance_amount`,`due_balance_date`,`institution_entity_key`,`institution_name`,`institution_account_name`,`institution_account_number`,`branch_name`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery: 1 is id and 18 is created_at.
      // Each nullable value is tested first because the typed bind calls take non-null values, and
      // a null field is stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        // A null id is written as NULL here rather than rejected; any constraint on the column is
        // left to SQLite.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMtAccountGroupId() == null) {
          stmt.bindNull(2);
        } else {
          // The boxed group id is unboxed for bindLong; the null check above keeps that unboxing
          // from throwing NullPointerException.
          stmt.bindLong(2, value.getMtAccountGroupId());
        }
        if (value.getTypeGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeGroup());
        }
        // Bound without a null branch, so this column always receives a number from the entity.
        stmt.bindLong(4, value.getTypeGroupOrder());
        if (value.getAccountSubtype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountSubtype());
        }
        if (value.getAccountDetailType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccountDetailType());
        }
        if (value.getLastAggregatedSuccess() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastAggregatedSuccess());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        if (value.getCurrentBalance() == null) {
          stmt.bindNull(9);
        } else {
          // Placeholders 9 to 11 are bound with bindDouble and so are stored as floating-point
          // values; the same unboxing guard as the group id applies.
          stmt.bindDouble(9, value.getCurrentBalance());
        }
        if (value.getCurrentBalanceInBase() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getCurrentBalanceInBase());
        }
        if (value.getDueBalanceAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDueBalanceAmount());
        }
        if (value.getDueBalanceDate() == null) {
          stmt.bindNull(12);
        } else {
          // Date-like fields are bound as plain strings, and no format is checked, so the later
          // range and pattern queries compare whatever text was stored.
          stmt.bindString(12, value.getDueBalanceDate());
        }
        if (value.getInstitutionEntityKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstitutionEntityKey());
        }
        if (value.getInstitutionName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstitutionName());
        }
        if (value.getInstitutionAccountName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInstitutionAccountName());
        }
        if (value.getInstitutionAccountNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInstitutionAccountNumber());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBranchName());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(18);
        } else {
          // created_at is the column that getAccountsFromDates filters and sorts on, so the text
          // stored here decides where the row falls in those results.
          stmt.bindString(18, value.getCreatedAt());
        }
      }
    };
    this.__updateAdapterOfAccountEntity = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten from the entity, and the row is chosen by the
        // same id, so this path never changes a key. OR REPLACE turns a uniqueness conflict into
        // replacing the conflicting row. When no row has the entity's id the statement changes
        // nothing and inserts nothing.
        return "UPDATE OR REPLACE `AccountTable` SET `id` = ?,`mt_account_group_id` = ?,`type_group` = ?,`type_group_order` = ?,`account_subtype` = ?,`account_detail_type` = ?,`last_aggregated_success` = ?,`currency` = ?,`current_balance` = ?,`current_balance_in_base` = ?,`due_balance_amount` = ?,`due_balance_date` = ?,`institution_entity_key` = ?,`institution_name` = ?,`institution_account_name` = ?,`institution_account_number` = ?,`branch_name` = ?,`created_at` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 18 are bound exactly as in the insertion adapter; only placeholder 19,
      // at the end, is extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMtAccountGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMtAccountGroupId());
        }
        if (value.getTypeGroup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeGroup());
        }
        // As in the insert, the order value is always bound as a number with no null branch.
        stmt.bindLong(4, value.getTypeGroupOrder());
        if (value.getAccountSubtype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountSubtype());
        }
        if (value.getAccountDetailType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccountDetailType());
        }
        if (value.getLastAggregatedSuccess() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastAggregatedSuccess());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrency());
        }
        if (value.getCurrentBalance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCurrentBalance());
        }
        if (value.getCurrentBalanceInBase() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getCurrentBalanceInBase());
        }
        if (value.getDueBalanceAmount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getDueBalanceAmount());
        }
        if (value.getDueBalanceDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDueBalanceDate());
        }
        if (value.getInstitutionEntityKey() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstitutionEntityKey());
        }
        if (value.getInstitutionName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstitutionName());
        }
        if (value.getInstitutionAccountName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInstitutionAccountName());
        }
        if (value.getInstitutionAccountNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getInstitutionAccountNumber());
        }
        if (value.getBranchName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBranchName());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCreatedAt());
        }
        // Placeholder 19 feeds the WHERE clause. A null id binds NULL, and `id = NULL` is never
        // true in SQL, so an entity without an id updates no row.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
  }

  // Writes every entity in one transaction and resumes the caller with the row ids from
  // insertAndReturnIdsList, one per entity in list order. Because of OR REPLACE, two entities with
  // the same key in one list leave only the later one stored.
  @Override
  public Object insertAccounts(final List<AccountEntity> accounts,
      Continuation<? super List<Long>> $completion) {
    // The true flag runs the callable as a write through CoroutinesRoom; the callable still opens
    // its own transaction so the batch is stored whole or not at all.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds each entity through the adapter's bind method and
          // executes the insert once per entity, collecting each new row id.
          List<Long> _result = __insertionAdapterOfAccountEntity.insertAndReturnIdsList(accounts);
          // Marks the batch for commit; if an insert throws first, this line is skipped and
          // endTransaction rolls back every row already written in the batch.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure, committing only when setTransactionSuccessful was
          // reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies the update adapter to every entity in one transaction and resumes with Unit; an entity
  // whose id matches no row just changes zero rows and raises no error.
  @Override
  public Object update(final List<AccountEntity> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the UPDATE once per entity; a failure on any one skips the commit
          // below and undoes the updates made before it.
          __updateAdapterOfAccountEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the Kotlin caller receives when the suspend function
          // completes.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the full-table query when collected and again each time Room reports
  // AccountTable as changed, emitting a new list each time.
  @Override
  public Flow<List<AccountEntity>> getAccounts() {
    final String _sql = "SELECT * FROM AccountTable";
    // Acquired once, outside the callable, and reused by every re-run of the query; with zero
    // arguments nothing needs binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the reads run without a transaction; the table-name array is what Room watches,
    // so writes to any other table never trigger a re-query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AccountTable"}, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        // Each run opens a new cursor over the shared statement; the finally block below closes it
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not position, so the mapping does not depend on the order
          // SELECT * returns them; a missing column throws and the run fails instead of emitting
          // partial rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMtAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_account_group_id");
          final int _cursorIndexOfTypeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group");
          final int _cursorIndexOfTypeGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group_order");
          final int _cursorIndexOfAccountSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "account_subtype");
          final int _cursorIndexOfAccountDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_detail_type");
          final int _cursorIndexOfLastAggregatedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_aggregated_success");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
          final int _cursorIndexOfCurrentBalanceInBase = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_in_base");
          final int _cursorIndexOfDueBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_amount");
          final int _cursorIndexOfDueBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_date");
          final int _cursorIndexOfInstitutionEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_entity_key");
          final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_name");
          final int _cursorIndexOfInstitutionAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_name");
          final int _cursorIndexOfInstitutionAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_number");
          final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Presized to the row count so the list does not regrow; an empty table yields an empty
          // list, never null.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          // Each pass maps the current row into one AccountEntity; moveToNext returns false after
          // the last row and ends the loop.
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpId;
            // How Cursor getters treat a NULL cell is left to the implementation, so each nullable
            // column is tested first and mapped to Java null explicitly.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpMtAccountGroupId;
            if (_cursor.isNull(_cursorIndexOfMtAccountGroupId)) {
              _tmpMtAccountGroupId = null;
            } else {
              // The boxed Long keeps NULL distinct from any stored number, which a primitive read
              // could not do.
              _tmpMtAccountGroupId = _cursor.getLong(_cursorIndexOfMtAccountGroupId);
            }
            final String _tmpTypeGroup;
            if (_cursor.isNull(_cursorIndexOfTypeGroup)) {
              _tmpTypeGroup = null;
            } else {
              _tmpTypeGroup = _cursor.getString(_cursorIndexOfTypeGroup);
            }
            final long _tmpTypeGroupOrder;
            // No NULL test here: the value goes into a primitive long, so whatever the cursor
            // returns for the cell is used as is.
            _tmpTypeGroupOrder = _cursor.getLong(_cursorIndexOfTypeGroupOrder);
            final String _tmpAccountSubtype;
            if (_cursor.isNull(_cursorIndexOfAccountSubtype)) {
              _tmpAccountSubtype = null;
            } else {
              _tmpAccountSubtype = _cursor.getString(_cursorIndexOfAccountSubtype);
            }
            final String _tmpAccountDetailType;
            if (_cursor.isNull(_cursorIndexOfAccountDetailType)) {
              _tmpAccountDetailType = null;
            } else {
              _tmpAccountDetailType = _cursor.getString(_cursorIndexOfAccountDetailType);
            }
            final String _tmpLastAggregatedSuccess;
            if (_cursor.isNull(_cursorIndexOfLastAggregatedSuccess)) {
              _tmpLastAggregatedSuccess = null;
            } else {
              _tmpLastAggregatedSuccess = _cursor.getString(_cursorIndexOfLastAggregatedSuccess);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final Double _tmpCurrentBalance;
            if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
              _tmpCurrentBalance = null;
            } else {
              // Balances come back as boxed Double so a NULL balance stays null rather than
              // becoming a number.
              _tmpCurrentBalance = _cursor.getDouble(_cursorIndexOfCurrentBalance);
            }
            final Double _tmpCurrentBalanceInBase;
            if (_cursor.isNull(_cursorIndexOfCurrentBalanceInBase)) {
              _tmpCurrentBalanceInBase = null;
            } else {
              _tmpCurrentBalanceInBase = _cursor.getDouble(_cursorIndexOfCurrentBalanceInBase);
            }
            final Double _tmpDueBalanceAmount;
            if (_cursor.isNull(_cursorIndexOfDueBalanceAmount)) {
              _tmpDueBalanceAmount = null;
            } else {
              _tmpDueBalanceAmount = _cursor.getDouble(_cursorIndexOfDueBalanceAmount);
            }
            final String _tmpDueBalanceDate;
            if (_cursor.isNull(_cursorIndexOfDueBalanceDate)) {
              _tmpDueBalanceDate = null;
            } else {
              _tmpDueBalanceDate = _cursor.getString(_cursorIndexOfDueBalanceDate);
            }
            final String _tmpInstitutionEntityKey;
            if (_cursor.isNull(_cursorIndexOfInstitutionEntityKey)) {
              _tmpInstitutionEntityKey = null;
            } else {
              _tmpInstitutionEntityKey = _cursor.getString(_cursorIndexOfInstitutionEntityKey);
            }
            final String _tmpInstitutionName;
            if (_cursor.isNull(_cursorIndexOfInstitutionName)) {
              _tmpInstitutionName = null;
            } else {
              _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
            }
            final String _tmpInstitutionAccountName;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountName)) {
              _tmpInstitutionAccountName = null;
            } else {
              _tmpInstitutionAccountName = _cursor.getString(_cursorIndexOfInstitutionAccountName);
            }
            final String _tmpInstitutionAccountNumber;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountNumber)) {
              _tmpInstitutionAccountNumber = null;
            } else {
              _tmpInstitutionAccountNumber = _cursor.getString(_cursorIndexOfInstitutionAccountNumber);
            }
            final String _tmpBranchName;
            if (_cursor.isNull(_cursorIndexOfBranchName)) {
              _tmpBranchName = null;
            } else {
              _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Argument order must match the AccountEntity constructor; many neighbouring arguments
            // share the String type, so a swapped pair would still compile but put values in the
            // wrong fields.
            _item = new AccountEntity(_tmpId,_tmpMtAccountGroupId,_tmpTypeGroup,_tmpTypeGroupOrder,_tmpAccountSubtype,_tmpAccountDetailType,_tmpLastAggregatedSuccess,_tmpCurrency,_tmpCurrentBalance,_tmpCurrentBalanceInBase,_tmpDueBalanceAmount,_tmpDueBalanceDate,_tmpInstitutionEntityKey,_tmpInstitutionName,_tmpInstitutionAccountName,_tmpInstitutionAccountNumber,_tmpBranchName,_tmpCreatedAt);
            _result.add(_item);
          }
          // The list reflects the table at the moment of this run; later changes arrive as a new
          // emission, not by changing this list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only when the callable itself is garbage collected, because
      // the Flow may re-run the query with it at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends until the lookup finishes, then returns the first row whose id equals the argument,
  // or null when none matches.
  @Override
  public Object getAccount(final String id, Continuation<? super AccountEntity> $completion) {
    final String _sql = "SELECT * FROM AccountTable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, and `id = NULL` matches no row, so a null argument always resolves to
    // null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Lets CoroutinesRoom stop the running query if the calling coroutine is cancelled before it
    // finishes.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read without a transaction, as in the Flow queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AccountEntity>() {
      @Override
      public AccountEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup by name works exactly as in getAccounts, and a missing column throws the
          // same way.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMtAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_account_group_id");
          final int _cursorIndexOfTypeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group");
          final int _cursorIndexOfTypeGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group_order");
          final int _cursorIndexOfAccountSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "account_subtype");
          final int _cursorIndexOfAccountDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_detail_type");
          final int _cursorIndexOfLastAggregatedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_aggregated_success");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
          final int _cursorIndexOfCurrentBalanceInBase = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_in_base");
          final int _cursorIndexOfDueBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_amount");
          final int _cursorIndexOfDueBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_date");
          final int _cursorIndexOfInstitutionEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_entity_key");
          final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_name");
          final int _cursorIndexOfInstitutionAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_name");
          final int _cursorIndexOfInstitutionAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_number");
          final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final AccountEntity _result;
          // moveToFirst returns false on an empty result, which leads to the null branch; when
          // more than one row matches, only the first is mapped and the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpMtAccountGroupId;
            if (_cursor.isNull(_cursorIndexOfMtAccountGroupId)) {
              _tmpMtAccountGroupId = null;
            } else {
              _tmpMtAccountGroupId = _cursor.getLong(_cursorIndexOfMtAccountGroupId);
            }
            final String _tmpTypeGroup;
            if (_cursor.isNull(_cursorIndexOfTypeGroup)) {
              _tmpTypeGroup = null;
            } else {
              _tmpTypeGroup = _cursor.getString(_cursorIndexOfTypeGroup);
            }
            final long _tmpTypeGroupOrder;
            // As in getAccounts, the order value is read into a primitive with no NULL test.
            _tmpTypeGroupOrder = _cursor.getLong(_cursorIndexOfTypeGroupOrder);
            final String _tmpAccountSubtype;
            if (_cursor.isNull(_cursorIndexOfAccountSubtype)) {
              _tmpAccountSubtype = null;
            } else {
              _tmpAccountSubtype = _cursor.getString(_cursorIndexOfAccountSubtype);
            }
            final String _tmpAccountDetailType;
            if (_cursor.isNull(_cursorIndexOfAccountDetailType)) {
              _tmpAccountDetailType = null;
            } else {
              _tmpAccountDetailType = _cursor.getString(_cursorIndexOfAccountDetailType);
            }
            final String _tmpLastAggregatedSuccess;
            if (_cursor.isNull(_cursorIndexOfLastAggregatedSuccess)) {
              _tmpLastAggregatedSuccess = null;
            } else {
              _tmpLastAggregatedSuccess = _cursor.getString(_cursorIndexOfLastAggregatedSuccess);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final Double _tmpCurrentBalance;
            if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
              _tmpCurrentBalance = null;
            } else {
              _tmpCurrentBalance = _cursor.getDouble(_cursorIndexOfCurrentBalance);
            }
            final Double _tmpCurrentBalanceInBase;
            if (_cursor.isNull(_cursorIndexOfCurrentBalanceInBase)) {
              _tmpCurrentBalanceInBase = null;
            } else {
              _tmpCurrentBalanceInBase = _cursor.getDouble(_cursorIndexOfCurrentBalanceInBase);
            }
            final Double _tmpDueBalanceAmount;
            if (_cursor.isNull(_cursorIndexOfDueBalanceAmount)) {
              _tmpDueBalanceAmount = null;
            } else {
              _tmpDueBalanceAmount = _cursor.getDouble(_cursorIndexOfDueBalanceAmount);
            }
            final String _tmpDueBalanceDate;
            if (_cursor.isNull(_cursorIndexOfDueBalanceDate)) {
              _tmpDueBalanceDate = null;
            } else {
              _tmpDueBalanceDate = _cursor.getString(_cursorIndexOfDueBalanceDate);
            }
            final String _tmpInstitutionEntityKey;
            if (_cursor.isNull(_cursorIndexOfInstitutionEntityKey)) {
              _tmpInstitutionEntityKey = null;
            } else {
              _tmpInstitutionEntityKey = _cursor.getString(_cursorIndexOfInstitutionEntityKey);
            }
            final String _tmpInstitutionName;
            if (_cursor.isNull(_cursorIndexOfInstitutionName)) {
              _tmpInstitutionName = null;
            } else {
              _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
            }
            final String _tmpInstitutionAccountName;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountName)) {
              _tmpInstitutionAccountName = null;
            } else {
              _tmpInstitutionAccountName = _cursor.getString(_cursorIndexOfInstitutionAccountName);
            }
            final String _tmpInstitutionAccountNumber;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountNumber)) {
              _tmpInstitutionAccountNumber = null;
            } else {
              _tmpInstitutionAccountNumber = _cursor.getString(_cursorIndexOfInstitutionAccountNumber);
            }
            final String _tmpBranchName;
            if (_cursor.isNull(_cursorIndexOfBranchName)) {
              _tmpBranchName = null;
            } else {
              _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Same constructor argument order as in getAccounts; both must change together if the
            // entity's parameters change.
            _result = new AccountEntity(_tmpId,_tmpMtAccountGroupId,_tmpTypeGroup,_tmpTypeGroupOrder,_tmpAccountSubtype,_tmpAccountDetailType,_tmpLastAggregatedSuccess,_tmpCurrency,_tmpCurrentBalance,_tmpCurrentBalanceInBase,_tmpDueBalanceAmount,_tmpDueBalanceDate,_tmpInstitutionEntityKey,_tmpInstitutionName,_tmpInstitutionAccountName,_tmpInstitutionAccountNumber,_tmpBranchName,_tmpCreatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves one query only, so it is released as soon as the cursor is
          // closed rather than at finalization.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of rows whose created_at lies between the two bounds, inclusive at both ends
  // and sorted ascending by created_at, re-emitted whenever AccountTable changes.
  @Override
  public Flow<List<AccountEntity>> getAccountsFromDates(final String minDate,
      final String maxDate) {
    // Both bounds are bound as text, so for text values the test follows character order, not
    // calendar order: with bounds "1" and "2", a stored "10" is included because "1" ≤ "10" ≤ "2"
    // character by character. A lower bound above the upper bound matches nothing.
    final String _sql = "SELECT * FROM AccountTable WHERE created_at BETWEEN ? AND ? ORDER BY created_at";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bound once, before the Flow exists, so every re-run uses these same bounds; a null bound
    // makes BETWEEN yield NULL and no row matches.
    if (minDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, minDate);
    }
    if (maxDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, maxDate);
    }
    // Watches only AccountTable, like getAccounts, so the range is re-evaluated after each write
    // to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AccountTable"}, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as the other reads; the ORDER BY does not change which
          // columns are returned.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMtAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_account_group_id");
          final int _cursorIndexOfTypeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group");
          final int _cursorIndexOfTypeGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group_order");
          final int _cursorIndexOfAccountSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "account_subtype");
          final int _cursorIndexOfAccountDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_detail_type");
          final int _cursorIndexOfLastAggregatedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_aggregated_success");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
          final int _cursorIndexOfCurrentBalanceInBase = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_in_base");
          final int _cursorIndexOfDueBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_amount");
          final int _cursorIndexOfDueBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_date");
          final int _cursorIndexOfInstitutionEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_entity_key");
          final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_name");
          final int _cursorIndexOfInstitutionAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_name");
          final int _cursorIndexOfInstitutionAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_number");
          final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Rows arrive already sorted by the query, so adding them in cursor order keeps the list
          // ascending by created_at.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpMtAccountGroupId;
            if (_cursor.isNull(_cursorIndexOfMtAccountGroupId)) {
              _tmpMtAccountGroupId = null;
            } else {
              _tmpMtAccountGroupId = _cursor.getLong(_cursorIndexOfMtAccountGroupId);
            }
            final String _tmpTypeGroup;
            if (_cursor.isNull(_cursorIndexOfTypeGroup)) {
              _tmpTypeGroup = null;
            } else {
              _tmpTypeGroup = _cursor.getString(_cursorIndexOfTypeGroup);
            }
            final long _tmpTypeGroupOrder;
            // Primitive order value, read without a NULL test as in the other queries.
            _tmpTypeGroupOrder = _cursor.getLong(_cursorIndexOfTypeGroupOrder);
            final String _tmpAccountSubtype;
            if (_cursor.isNull(_cursorIndexOfAccountSubtype)) {
              _tmpAccountSubtype = null;
            } else {
              _tmpAccountSubtype = _cursor.getString(_cursorIndexOfAccountSubtype);
            }
            final String _tmpAccountDetailType;
            if (_cursor.isNull(_cursorIndexOfAccountDetailType)) {
              _tmpAccountDetailType = null;
            } else {
              _tmpAccountDetailType = _cursor.getString(_cursorIndexOfAccountDetailType);
            }
            final String _tmpLastAggregatedSuccess;
            if (_cursor.isNull(_cursorIndexOfLastAggregatedSuccess)) {
              _tmpLastAggregatedSuccess = null;
            } else {
              _tmpLastAggregatedSuccess = _cursor.getString(_cursorIndexOfLastAggregatedSuccess);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final Double _tmpCurrentBalance;
            if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
              _tmpCurrentBalance = null;
            } else {
              _tmpCurrentBalance = _cursor.getDouble(_cursorIndexOfCurrentBalance);
            }
            final Double _tmpCurrentBalanceInBase;
            if (_cursor.isNull(_cursorIndexOfCurrentBalanceInBase)) {
              _tmpCurrentBalanceInBase = null;
            } else {
              _tmpCurrentBalanceInBase = _cursor.getDouble(_cursorIndexOfCurrentBalanceInBase);
            }
            final Double _tmpDueBalanceAmount;
            if (_cursor.isNull(_cursorIndexOfDueBalanceAmount)) {
              _tmpDueBalanceAmount = null;
            } else {
              _tmpDueBalanceAmount = _cursor.getDouble(_cursorIndexOfDueBalanceAmount);
            }
            final String _tmpDueBalanceDate;
            if (_cursor.isNull(_cursorIndexOfDueBalanceDate)) {
              _tmpDueBalanceDate = null;
            } else {
              _tmpDueBalanceDate = _cursor.getString(_cursorIndexOfDueBalanceDate);
            }
            final String _tmpInstitutionEntityKey;
            if (_cursor.isNull(_cursorIndexOfInstitutionEntityKey)) {
              _tmpInstitutionEntityKey = null;
            } else {
              _tmpInstitutionEntityKey = _cursor.getString(_cursorIndexOfInstitutionEntityKey);
            }
            final String _tmpInstitutionName;
            if (_cursor.isNull(_cursorIndexOfInstitutionName)) {
              _tmpInstitutionName = null;
            } else {
              _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
            }
            final String _tmpInstitutionAccountName;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountName)) {
              _tmpInstitutionAccountName = null;
            } else {
              _tmpInstitutionAccountName = _cursor.getString(_cursorIndexOfInstitutionAccountName);
            }
            final String _tmpInstitutionAccountNumber;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountNumber)) {
              _tmpInstitutionAccountNumber = null;
            } else {
              _tmpInstitutionAccountNumber = _cursor.getString(_cursorIndexOfInstitutionAccountNumber);
            }
            final String _tmpBranchName;
            if (_cursor.isNull(_cursorIndexOfBranchName)) {
              _tmpBranchName = null;
            } else {
              _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Same constructor argument order as the other read paths.
            _item = new AccountEntity(_tmpId,_tmpMtAccountGroupId,_tmpTypeGroup,_tmpTypeGroupOrder,_tmpAccountSubtype,_tmpAccountDetailType,_tmpLastAggregatedSuccess,_tmpCurrency,_tmpCurrentBalance,_tmpCurrentBalanceInBase,_tmpDueBalanceAmount,_tmpDueBalanceDate,_tmpInstitutionEntityKey,_tmpInstitutionName,_tmpInstitutionAccountName,_tmpInstitutionAccountNumber,_tmpBranchName,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement holds the two bound dates for the Flow's whole life and is released only
      // when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of rows whose last_aggregated_success matches the argument as a LIKE pattern,
  // re-run whenever AccountTable changes. With no ORDER BY, row order is whatever SQLite returns.
  @Override
  public Flow<List<AccountEntity>> getAccountsFromDate(final String date) {
    // The argument is the whole pattern and no wildcards are added: "abc" matches only a value
    // equal to it, ignoring ASCII case, while "abc%" matches any value starting with abc. % and _
    // inside the argument act as wildcards.
    final String _sql = "SELECT * FROM AccountTable WHERE last_aggregated_success like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null argument makes LIKE yield NULL, so the Flow emits empty lists.
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"AccountTable"}, new Callable<List<AccountEntity>>() {
      @Override
      public List<AccountEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup follows the same name-based scheme as the other reads, so the filter
          // column is mapped like any other.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMtAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_account_group_id");
          final int _cursorIndexOfTypeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group");
          final int _cursorIndexOfTypeGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group_order");
          final int _cursorIndexOfAccountSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "account_subtype");
          final int _cursorIndexOfAccountDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_detail_type");
          final int _cursorIndexOfLastAggregatedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_aggregated_success");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
          final int _cursorIndexOfCurrentBalanceInBase = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_in_base");
          final int _cursorIndexOfDueBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_amount");
          final int _cursorIndexOfDueBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_date");
          final int _cursorIndexOfInstitutionEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_entity_key");
          final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_name");
          final int _cursorIndexOfInstitutionAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_name");
          final int _cursorIndexOfInstitutionAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_number");
          final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Empty when nothing matches the pattern, never null.
          final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpMtAccountGroupId;
            if (_cursor.isNull(_cursorIndexOfMtAccountGroupId)) {
              _tmpMtAccountGroupId = null;
            } else {
              _tmpMtAccountGroupId = _cursor.getLong(_cursorIndexOfMtAccountGroupId);
            }
            final String _tmpTypeGroup;
            if (_cursor.isNull(_cursorIndexOfTypeGroup)) {
              _tmpTypeGroup = null;
            } else {
              _tmpTypeGroup = _cursor.getString(_cursorIndexOfTypeGroup);
            }
            final long _tmpTypeGroupOrder;
            // Primitive order value with no NULL test, as elsewhere.
            _tmpTypeGroupOrder = _cursor.getLong(_cursorIndexOfTypeGroupOrder);
            final String _tmpAccountSubtype;
            if (_cursor.isNull(_cursorIndexOfAccountSubtype)) {
              _tmpAccountSubtype = null;
            } else {
              _tmpAccountSubtype = _cursor.getString(_cursorIndexOfAccountSubtype);
            }
            final String _tmpAccountDetailType;
            if (_cursor.isNull(_cursorIndexOfAccountDetailType)) {
              _tmpAccountDetailType = null;
            } else {
              _tmpAccountDetailType = _cursor.getString(_cursorIndexOfAccountDetailType);
            }
            final String _tmpLastAggregatedSuccess;
            if (_cursor.isNull(_cursorIndexOfLastAggregatedSuccess)) {
              _tmpLastAggregatedSuccess = null;
            } else {
              _tmpLastAggregatedSuccess = _cursor.getString(_cursorIndexOfLastAggregatedSuccess);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final Double _tmpCurrentBalance;
            if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
              _tmpCurrentBalance = null;
            } else {
              _tmpCurrentBalance = _cursor.getDouble(_cursorIndexOfCurrentBalance);
            }
            final Double _tmpCurrentBalanceInBase;
            if (_cursor.isNull(_cursorIndexOfCurrentBalanceInBase)) {
              _tmpCurrentBalanceInBase = null;
            } else {
              _tmpCurrentBalanceInBase = _cursor.getDouble(_cursorIndexOfCurrentBalanceInBase);
            }
            final Double _tmpDueBalanceAmount;
            if (_cursor.isNull(_cursorIndexOfDueBalanceAmount)) {
              _tmpDueBalanceAmount = null;
            } else {
              _tmpDueBalanceAmount = _cursor.getDouble(_cursorIndexOfDueBalanceAmount);
            }
            final String _tmpDueBalanceDate;
            if (_cursor.isNull(_cursorIndexOfDueBalanceDate)) {
              _tmpDueBalanceDate = null;
            } else {
              _tmpDueBalanceDate = _cursor.getString(_cursorIndexOfDueBalanceDate);
            }
            final String _tmpInstitutionEntityKey;
            if (_cursor.isNull(_cursorIndexOfInstitutionEntityKey)) {
              _tmpInstitutionEntityKey = null;
            } else {
              _tmpInstitutionEntityKey = _cursor.getString(_cursorIndexOfInstitutionEntityKey);
            }
            final String _tmpInstitutionName;
            if (_cursor.isNull(_cursorIndexOfInstitutionName)) {
              _tmpInstitutionName = null;
            } else {
              _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
            }
            final String _tmpInstitutionAccountName;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountName)) {
              _tmpInstitutionAccountName = null;
            } else {
              _tmpInstitutionAccountName = _cursor.getString(_cursorIndexOfInstitutionAccountName);
            }
            final String _tmpInstitutionAccountNumber;
            if (_cursor.isNull(_cursorIndexOfInstitutionAccountNumber)) {
              _tmpInstitutionAccountNumber = null;
            } else {
              _tmpInstitutionAccountNumber = _cursor.getString(_cursorIndexOfInstitutionAccountNumber);
            }
            final String _tmpBranchName;
            if (_cursor.isNull(_cursorIndexOfBranchName)) {
              _tmpBranchName = null;
            } else {
              _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // Same constructor argument order as the other read paths.
            _item = new AccountEntity(_tmpId,_tmpMtAccountGroupId,_tmpTypeGroup,_tmpTypeGroupOrder,_tmpAccountSubtype,_tmpAccountDetailType,_tmpLastAggregatedSuccess,_tmpCurrency,_tmpCurrentBalance,_tmpCurrentBalanceInBase,_tmpDueBalanceAmount,_tmpDueBalanceDate,_tmpInstitutionEntityKey,_tmpInstitutionName,_tmpInstitutionAccountName,_tmpInstitutionAccountNumber,_tmpBranchName,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps the bound pattern alive for the Flow's lifetime and releases it only on
      // finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking version of getAccounts: it runs the full-table query once on the calling thread and
  // returns the mapped list, with no change observation.
  @Override
  public List<AccountEntity> getAccountsNotFlow() {
    final String _sql = "SELECT * FROM AccountTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checks that no suspending Room transaction is active before this blocking query runs on the
    // current thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened directly on the caller's thread, with no coroutine or Callable around
    // it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name as in the Flow version, so the two stay in step only while both
      // list the same names.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMtAccountGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "mt_account_group_id");
      final int _cursorIndexOfTypeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group");
      final int _cursorIndexOfTypeGroupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "type_group_order");
      final int _cursorIndexOfAccountSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "account_subtype");
      final int _cursorIndexOfAccountDetailType = CursorUtil.getColumnIndexOrThrow(_cursor, "account_detail_type");
      final int _cursorIndexOfLastAggregatedSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "last_aggregated_success");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfCurrentBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance");
      final int _cursorIndexOfCurrentBalanceInBase = CursorUtil.getColumnIndexOrThrow(_cursor, "current_balance_in_base");
      final int _cursorIndexOfDueBalanceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_amount");
      final int _cursorIndexOfDueBalanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "due_balance_date");
      final int _cursorIndexOfInstitutionEntityKey = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_entity_key");
      final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_name");
      final int _cursorIndexOfInstitutionAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_name");
      final int _cursorIndexOfInstitutionAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "institution_account_number");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      // An empty table gives an empty list, never null.
      final List<AccountEntity> _result = new ArrayList<AccountEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AccountEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Long _tmpMtAccountGroupId;
        if (_cursor.isNull(_cursorIndexOfMtAccountGroupId)) {
          _tmpMtAccountGroupId = null;
        } else {
          _tmpMtAccountGroupId = _cursor.getLong(_cursorIndexOfMtAccountGroupId);
        }
        final String _tmpTypeGroup;
        if (_cursor.isNull(_cursorIndexOfTypeGroup)) {
          _tmpTypeGroup = null;
        } else {
          _tmpTypeGroup = _cursor.getString(_cursorIndexOfTypeGroup);
        }
        final long _tmpTypeGroupOrder;
        // Primitive order value, read without a NULL test.
        _tmpTypeGroupOrder = _cursor.getLong(_cursorIndexOfTypeGroupOrder);
        final String _tmpAccountSubtype;
        if (_cursor.isNull(_cursorIndexOfAccountSubtype)) {
          _tmpAccountSubtype = null;
        } else {
          _tmpAccountSubtype = _cursor.getString(_cursorIndexOfAccountSubtype);
        }
        final String _tmpAccountDetailType;
        if (_cursor.isNull(_cursorIndexOfAccountDetailType)) {
          _tmpAccountDetailType = null;
        } else {
          _tmpAccountDetailType = _cursor.getString(_cursorIndexOfAccountDetailType);
        }
        final String _tmpLastAggregatedSuccess;
        if (_cursor.isNull(_cursorIndexOfLastAggregatedSuccess)) {
          _tmpLastAggregatedSuccess = null;
        } else {
          _tmpLastAggregatedSuccess = _cursor.getString(_cursorIndexOfLastAggregatedSuccess);
        }
        final String _tmpCurrency;
        if (_cursor.isNull(_cursorIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
        }
        final Double _tmpCurrentBalance;
        if (_cursor.isNull(_cursorIndexOfCurrentBalance)) {
          _tmpCurrentBalance = null;
        } else {
          _tmpCurrentBalance = _cursor.getDouble(_cursorIndexOfCurrentBalance);
        }
        final Double _tmpCurrentBalanceInBase;
        if (_cursor.isNull(_cursorIndexOfCurrentBalanceInBase)) {
          _tmpCurrentBalanceInBase = null;
        } else {
          _tmpCurrentBalanceInBase = _cursor.getDouble(_cursorIndexOfCurrentBalanceInBase);
        }
        final Double _tmpDueBalanceAmount;
        if (_cursor.isNull(_cursorIndexOfDueBalanceAmount)) {
          _tmpDueBalanceAmount = null;
        } else {
          _tmpDueBalanceAmount = _cursor.getDouble(_cursorIndexOfDueBalanceAmount);
        }
        final String _tmpDueBalanceDate;
        if (_cursor.isNull(_cursorIndexOfDueBalanceDate)) {
          _tmpDueBalanceDate = null;
        } else {
          _tmpDueBalanceDate = _cursor.getString(_cursorIndexOfDueBalanceDate);
        }
        final String _tmpInstitutionEntityKey;
        if (_cursor.isNull(_cursorIndexOfInstitutionEntityKey)) {
          _tmpInstitutionEntityKey = null;
        } else {
          _tmpInstitutionEntityKey = _cursor.getString(_cursorIndexOfInstitutionEntityKey);
        }
        final String _tmpInstitutionName;
        if (_cursor.isNull(_cursorIndexOfInstitutionName)) {
          _tmpInstitutionName = null;
        } else {
          _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
        }
        final String _tmpInstitutionAccountName;
        if (_cursor.isNull(_cursorIndexOfInstitutionAccountName)) {
          _tmpInstitutionAccountName = null;
        } else {
          _tmpInstitutionAccountName = _cursor.getString(_cursorIndexOfInstitutionAccountName);
        }
        final String _tmpInstitutionAccountNumber;
        if (_cursor.isNull(_cursorIndexOfInstitutionAccountNumber)) {
          _tmpInstitutionAccountNumber = null;
        } else {
          _tmpInstitutionAccountNumber = _cursor.getString(_cursorIndexOfInstitutionAccountNumber);
        }
        final String _tmpBranchName;
        if (_cursor.isNull(_cursorIndexOfBranchName)) {
          _tmpBranchName = null;
        } else {
          _tmpBranchName = _cursor.getString(_cursorIndexOfBranchName);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        // Same constructor argument order as every other read path in this class.
        _item = new AccountEntity(_tmpId,_tmpMtAccountGroupId,_tmpTypeGroup,_tmpTypeGroupOrder,_tmpAccountSubtype,_tmpAccountDetailType,_tmpLastAggregatedSuccess,_tmpCurrency,_tmpCurrentBalance,_tmpCurrentBalanceInBase,_tmpDueBalanceAmount,_tmpDueBalanceDate,_tmpInstitutionEntityKey,_tmpInstitutionName,_tmpInstitutionAccountName,_tmpInstitutionAccountNumber,_tmpBranchName,_tmpCreatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use because nothing re-runs this statement.
      _statement.release();
    }
  }

  // Deletes every row whose id appears in the list, in one transaction, and resumes with Unit; ids
  // that match no row are ignored, and a repeated id has no extra effect.
  @Override
  public Object delete(final List<String> ids, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL text is built on each call because the number of placeholders depends on the
        // list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AccountTable WHERE id in (");
        final int _inputSize = ids.size();
        // Appends one placeholder per id, separated by commas: for three ids the text becomes
        // `DELETE FROM AccountTable WHERE id in (?,?,?)`. The ids are bound as values rather than
        // written into the SQL text.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled inside the callable, so it runs where CoroutinesRoom executes the write, before
        // the transaction starts.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders count from 1, so the first id goes to index 1 and the index rises by one
        // per element, in list order.
        int _argIndex = 1;
        for (String _item : ids) {
          // A null element binds NULL, which `IN` never matches, so it deletes nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution sits inside the transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
          // The number of deleted rows that this call returns is not passed on, so the caller
          // learns nothing about how many ids matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column is bound and read directly as a string, long or
  // double, so this DAO needs no type converters registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
