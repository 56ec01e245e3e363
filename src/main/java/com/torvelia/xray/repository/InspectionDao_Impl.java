/*
 * Stores and reads inspection rows through Room, and wraps every call in an RxJava type so that no
 * SQL runs until something subscribes. Writes use adapters and shared statements that the
 * constructor wires to the single RoomDatabase, and each write runs inside its own transaction.
 * The insert half and the update half of the upsert both fill their columns through one helper,
 * bindInspection. Each read keeps one bound RoomSQLiteQuery for each Observable it returns and
 * re-queries when the watched table changes. It maps each cursor row, column by column, into a
 * DbInspection or a DbPhotoAnswer, converting state and custom fields through the two converter
 * fields.
 */
package com.torvelia.xray.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvelia.xray.model.CustomField;
import com.torvelia.xray.model.Inspection;
import com.torvelia.xray.repository.util.CustomFieldListConverter;
import com.torvelia.xray.repository.util.InspectionStateConverter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InspectionDao_Impl implements InspectionDao {
  /**
   * Shared by every adapter, statement and query below; all transactions and cursors go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by replaceInspections; it pairs the insert adapter with the update adapter built in
   * the constructor.
   */
  private final EntityUpsertionAdapter<DbInspection> __upsertionAdapterOfDbInspection;

  /**
   * Turns Inspection.State into the integer stored in the state column and back; used by
   * bindInspection, updateInspectionState and both inspection reads.
   */
  private final InspectionStateConverter __inspectionStateConverter = new InspectionStateConverter();

  /**
   * Turns the custom field list into the string stored in the customFields column and back; a null
   * string from it is bound as SQL NULL.
   */
  private final CustomFieldListConverter __customFieldListConverter = new CustomFieldListConverter();

  /**
   * Used only by deleteInspection; it matches rows on id alone, so the other fields of the passed
   * object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<DbInspection> __deletionAdapterOfDbInspection;

  /**
   * Lent out per call through acquire and release; it binds state at position 1 and id at position
   * 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateInspectionState;

  /**
   * Uses the same acquire and release pattern as the state statement, with nothing to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only wires the adapters and statements to the database; none of their SQL runs here.
   */
  public InspectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An upsert inserts each inspection and, where its id is taken, updates that row in place. A row is
    // never deleted, so the ON DELETE CASCADE of the answers does not fire and local answers stay.
    this.__upsertionAdapterOfDbInspection = new EntityUpsertionAdapter<DbInspection>(new EntityInsertionAdapter<DbInspection>(__db) {
      @Override
      public String createQuery() {
        // A plain INSERT with no conflict clause, so a taken id raises the constraint error that
        // sends the upsert to the update adapter.
        return "INSERT INTO `inspection` (`id`,`createdAtMillis`,`state`,`formId`,`cancelReasonId`,`title`,`branchId`,`dueByMillis`,`customFields`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbInspection value) {
        bindInspection(statement, value);
      }
    }, new EntityDeletionOrUpdateAdapter<DbInspection>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched: positions 1 and 10 both take value.getId(), so the row keeps
        // its key.
        return "UPDATE `inspection` SET `id` = ?,`createdAtMillis` = ?,`state` = ?,`formId` = ?,`cancelReasonId` = ?,`title` = ?,`branchId` = ?,`dueByMillis` = ?,`customFields` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbInspection value) {
        bindInspection(statement, value);
        // Position 10 is the WHERE id, bound after the nine values shared with the insert.
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getId());
        }
      }
    });
    this.__deletionAdapterOfDbInspection = new EntityDeletionOrUpdateAdapter<DbInspection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `inspection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DbInspection value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so no row is deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateInspectionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only state and keeps the other columns; an id with no row updates nothing and
        // raises no error.
        final String _query = "UPDATE inspection SET state = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of the inspection table.
        final String _query = "DELETE FROM inspection";
        return _query;
      }
    };
  }

  /**
   * Fills positions 1 to 9 from one DbInspection, for both the insert and the update. Nullable
   * strings bind SQL NULL, while createdAtMillis and dueByMillis always bind as numbers.
   */
  private void bindInspection(SupportSQLiteStatement statement, DbInspection value) {
    // Bind positions 1 to 9 must follow the column order in the INSERT and the UPDATE's SET above;
    // reordering either side silently stores values in the wrong columns.
    if (value.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.getId());
    }
    statement.bindLong(2, value.getCreatedAtMillis());
    // State is stored as the converter's integer, not as the enum name, so reads must go back
    // through the same converter.
    statement.bindLong(3, __inspectionStateConverter.fromInspectionState(value.getState()));
    if (value.getFormId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getFormId());
    }
    if (value.getCancelReasonId() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.getCancelReasonId());
    }
    if (value.getTitle() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.getTitle());
    }
    if (value.getBranchId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.getBranchId());
    }
    statement.bindLong(8, value.getDueByMillis());
    // The whole custom field list is flattened into one string before binding; a null result
    // leaves the column NULL.
    final String _tmp_1 = __customFieldListConverter.fromCustomField(value.getCustomFields());
    if (_tmp_1 == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, _tmp_1);
    }
  }

  @Override
  public Completable replaceInspections(final List<DbInspection> inspections) {
    // Each subscription repeats the whole upsert in a new transaction. Rows whose ids are not in
    // inspections stay in place; deleteInspectionsByIdsExcept is the method here that removes such
    // rows. An empty list commits an empty transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Without setTransactionSuccessful, endTransaction rolls back, which is how an exception
        // from the upsert undoes the partial write.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfDbInspection.upsert(inspections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Unit> deleteInspection(final DbInspection inspection) {
    return Single.fromCallable(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the count of deleted rows, but the count is dropped, so an id with no
          // row still emits Unit.
          __deletionAdapterOfDbInspection.handle(inspection);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateInspectionState(final String inspectionId, final Inspection.State state) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction opens. release sits in finally, after
        // endTransaction, so the shared statement is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateInspectionState.acquire();
        _stmt.bindLong(1, __inspectionStateConverter.fromInspectionState(state));
        if (inspectionId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, inspectionId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateInspectionState.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Follows the same order as updateInspectionState: acquire, run inside a transaction, then
        // end the transaction and release in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<DbInspection> getInspection(final String inspectionId) {
    final String _sql = "SELECT * FROM inspection WHERE id = ?";
    // The query is acquired and bound once, when getInspection is called and not on each
    // subscription; every re-run of the callable reuses this bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    // Watching the inspection table makes the callable re-run after any write to that table,
    // including writes to rows with other ids.
    return RxRoom.createObservable(__db, false, new String[]{"inspection"}, new Callable<DbInspection>() {
      @Override
      public DbInspection call() throws Exception {
        // Each run opens a new cursor from the same bound query; the finally block closes it
        // whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run, so the column order of SELECT * does
          // not matter; a missing column throws instead of reading a wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfCancelReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDueByMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dueByMillis");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final DbInspection _result;
          // Only the first row is mapped; an empty cursor yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            // id and createdAtMillis are read without the null checks the optional string columns
            // get below.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final Inspection.State _tmpState;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfState);
            // The stored integer goes back through the same converter that bindInspection used on
            // write.
            _tmpState = __inspectionStateConverter.toInspectionState(_tmp_1);
            final String _tmpFormId;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            }
            final String _tmpCancelReasonId;
            if (_cursor.isNull(_cursorIndexOfCancelReasonId)) {
              _tmpCancelReasonId = null;
            } else {
              _tmpCancelReasonId = _cursor.getString(_cursorIndexOfCancelReasonId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBranchId;
            if (_cursor.isNull(_cursorIndexOfBranchId)) {
              _tmpBranchId = null;
            } else {
              _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
            }
            final long _tmpDueByMillis;
            _tmpDueByMillis = _cursor.getLong(_cursorIndexOfDueByMillis);
            final List<CustomField> _tmpCustomFields;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            // The converter is called even when the column is NULL, and it is then passed null.
            _tmpCustomFields = __customFieldListConverter.fromString(_tmp_2);
            _result = new DbInspection(_tmpId,_tmpCreatedAtMillis,_tmpState,_tmpFormId,_tmpCancelReasonId,_tmpTitle,_tmpBranchId,_tmpDueByMillis,_tmpCustomFields);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query goes back to Room's pool only when this callable is garbage-collected,
      // since every re-run needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<DbInspection>> getInspections() {
    final String _sql = "SELECT * FROM inspection";
    // Binds no arguments, and keeps one query for each returned Observable, released the same way
    // as in getInspection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"inspection"}, new Callable<List<DbInspection>>() {
      @Override
      public List<DbInspection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAtMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtMillis");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfFormId = CursorUtil.getColumnIndexOrThrow(_cursor, "formId");
          final int _cursorIndexOfCancelReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReasonId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "branchId");
          final int _cursorIndexOfDueByMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dueByMillis");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          // Sized from the row count so the list does not grow while filling; an empty table gives
          // an empty list, not null.
          final List<DbInspection> _result = new ArrayList<DbInspection>(_cursor.getCount());
          // Each row is mapped exactly as in getInspection, with the same null handling and the
          // same converters.
          while(_cursor.moveToNext()) {
            final DbInspection _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpCreatedAtMillis;
            _tmpCreatedAtMillis = _cursor.getLong(_cursorIndexOfCreatedAtMillis);
            final Inspection.State _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __inspectionStateConverter.toInspectionState(_tmp);
            final String _tmpFormId;
            if (_cursor.isNull(_cursorIndexOfFormId)) {
              _tmpFormId = null;
            } else {
              _tmpFormId = _cursor.getString(_cursorIndexOfFormId);
            }
            final String _tmpCancelReasonId;
            if (_cursor.isNull(_cursorIndexOfCancelReasonId)) {
              _tmpCancelReasonId = null;
            } else {
              _tmpCancelReasonId = _cursor.getString(_cursorIndexOfCancelReasonId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpBranchId;
            if (_cursor.isNull(_cursorIndexOfBranchId)) {
              _tmpBranchId = null;
            } else {
              _tmpBranchId = _cursor.getString(_cursorIndexOfBranchId);
            }
            final long _tmpDueByMillis;
            _tmpDueByMillis = _cursor.getLong(_cursorIndexOfDueByMillis);
            final List<CustomField> _tmpCustomFields;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _tmpCustomFields = __customFieldListConverter.fromString(_tmp_1);
            _item = new DbInspection(_tmpId,_tmpCreatedAtMillis,_tmpState,_tmpFormId,_tmpCancelReasonId,_tmpTitle,_tmpBranchId,_tmpDueByMillis,_tmpCustomFields);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<DbPhotoAnswer>> getFileAnswers() {
    final String _sql = "SELECT * FROM user_file_answers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches user_file_answers rather than inspection, so only writes to that table make it
    // re-run.
    return RxRoom.createObservable(__db, false, new String[]{"user_file_answers"}, new Callable<List<DbPhotoAnswer>>() {
      @Override
      public List<DbPhotoAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "localPath");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final List<DbPhotoAnswer> _result = new ArrayList<DbPhotoAnswer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbPhotoAnswer _item;
            final String _tmpQuestionId;
            // All six columns are read with getString and no null check, unlike the optional
            // columns in the inspection readers.
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLocalPath;
            _tmpLocalPath = _cursor.getString(_cursorIndexOfLocalPath);
            final String _tmpFileId;
            _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item = new DbPhotoAnswer(_tmpQuestionId,_tmpInspectionId,_tmpName,_tmpLocalPath,_tmpFileId,_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteInspectionsByIdsExcept(final List<String> idsToKeep) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM inspection WHERE id NOT IN (");
        // idsToKeep is read only when the callable runs, so the list contents at subscription time
        // decide what is kept.
        final int _inputSize = idsToKeep.size();
        // The SQL is built on each call because the placeholder count follows the list: for ids
        // "a" and "b" it becomes NOT IN (?,?), with "a" bound at 1 and "b" at 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled directly on the database instead of through a shared statement, since each call
        // may need a different number of placeholders.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // _argIndex starts at 1 and rises once per id, so binding follows the list order of the
        // placeholders.
        for (String _item : idsToKeep) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Reports that no converters have to be supplied from outside; both converters used here are
   * created as fields of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
