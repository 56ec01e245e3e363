package com.torvelia.xray.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.torvelia.xray.model.CustomField;
import com.torvelia.xray.model.Inspection;
import com.torvelia.xray.model.Task;
import com.torvelia.xray.repository.util.CustomFieldListConverter;
import com.torvelia.xray.repository.util.InspectionStateConverter;
import com.torvelia.xray.repository.util.StringListConverter;
import com.torvelia.xray.repository.util.TaskStateConverter;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Long;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RecheckDao_Impl implements RecheckDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DbRecheck> __insertAdapterOfDbRecheck;

  private final InspectionStateConverter __inspectionStateConverter = new InspectionStateConverter();

  private final CustomFieldListConverter __customFieldListConverter = new CustomFieldListConverter();

  private final EntityInsertAdapter<DbRecheckHistory> __insertAdapterOfDbRecheckHistory;

  private final StringListConverter __stringListConverter = new StringListConverter();

  private final EntityInsertAdapter<DbRecheckTask> __insertAdapterOfDbRecheckTask;

  private final TaskStateConverter __taskStateConverter = new TaskStateConverter();

  public RecheckDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDbRecheck = new EntityInsertAdapter<DbRecheck>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `rechecks` (`recheckId`,`taskId`,`originalTaskId`,`branchId`,`name`,`description`,`executorId`,`state`,`createdAtMillis`,`dueBy`,`customFields`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DbRecheck entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTaskId());
        }
        if (entity.getOriginalTaskId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getOriginalTaskId());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getBranchId());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDescription());
        }
        if (entity.getExecutorId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getExecutorId());
        }
        final int _tmp = __inspectionStateConverter.fromInspectionState(entity.getState());
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getCreatedAtMillis());
        statement.bindLong(10, entity.getDueByMillis());
        final String _tmp_1 = __customFieldListConverter.fromCustomField(entity.getCustomFields());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfDbRecheckHistory = new EntityInsertAdapter<DbRecheckHistory>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `rechecks_history` (`recheckId`,`rechecksHistory`,`tasksHistory`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DbRecheckHistory entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        final String _tmp = __stringListConverter.fromListToString(entity.getRecheckIds());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
        final String _tmp_1 = __stringListConverter.fromListToString(entity.getTaskIds());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, _tmp_1);
        }
      }
    };
    this.__insertAdapterOfDbRecheckTask = new EntityInsertAdapter<DbRecheckTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `recheck_tasks` (`taskId`,`title`,`description`,`createdAtMillis`,`dueByMillis`,`executedAtMillis`,`state`,`branchId`,`executorId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DbRecheckTask entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getCreatedAtMillis());
        statement.bindLong(5, entity.getDueByMillis());
        if (entity.getExecutedAtMillis() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getExecutedAtMillis());
        }
        final int _tmp = __taskStateConverter.fromStateToInt(entity.getState());
        statement.bindLong(7, _tmp);
        if (entity.getBranchId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBranchId());
        }
        if (entity.getExecutorId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getExecutorId());
        }
      }
    };
  }

  @Override
  public Completable insertRechecks(final List<DbRecheck> rechecks) {
    if (rechecks == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbRecheck.insert(_connection, rechecks);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable insertRecheckHistory(final List<DbRecheckHistory> recheckHistory) {
    if (recheckHistory == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbRecheckHistory.insert(_connection, recheckHistory);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable insertTasks(final List<DbRecheckTask> tasks) {
    if (tasks == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbRecheckTask.insert(_connection, tasks);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Observable<DbRecheck> getRecheck(final String recheckId) {
    final String _sql = "SELECT * FROM rechecks WHERE recheckId = ?";
    return RxRoom.createObservable(__db, false, new String[] {"rechecks"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (recheckId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, recheckId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recheckId");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfOriginalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalTaskId");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executorId");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAtMillis");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dueBy");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final DbRecheck _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpOriginalTaskId;
          if (_stmt.isNull(_columnIndexOfOriginalTaskId)) {
            _tmpOriginalTaskId = null;
          } else {
            _tmpOriginalTaskId = _stmt.getText(_columnIndexOfOriginalTaskId);
          }
          final String _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = _stmt.getText(_columnIndexOfBranchId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpExecutorId;
          if (_stmt.isNull(_columnIndexOfExecutorId)) {
            _tmpExecutorId = null;
          } else {
            _tmpExecutorId = _stmt.getText(_columnIndexOfExecutorId);
          }
          final Inspection.State _tmpState;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfState));
          _tmpState = __inspectionStateConverter.toInspectionState(_tmp);
          final long _tmpCreatedAtMillis;
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis);
          final long _tmpDueByMillis;
          _tmpDueByMillis = _stmt.getLong(_columnIndexOfDueByMillis);
          final List<CustomField> _tmpCustomFields;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCustomFields);
          }
          _tmpCustomFields = __customFieldListConverter.fromString(_tmp_1);
          _result = new DbRecheck(_tmpId,_tmpTaskId,_tmpOriginalTaskId,_tmpBranchId,_tmpName,_tmpDescription,_tmpExecutorId,_tmpState,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpCustomFields);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbRecheck>> getRecheckByIds(final List<String> recheckIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM rechecks WHERE recheckId IN (");
    final int _inputSize = recheckIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createObservable(__db, false, new String[] {"rechecks"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : recheckIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recheckId");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfOriginalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalTaskId");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executorId");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAtMillis");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dueBy");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final List<DbRecheck> _result = new ArrayList<DbRecheck>();
        while (_stmt.step()) {
          final DbRecheck _item_1;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpOriginalTaskId;
          if (_stmt.isNull(_columnIndexOfOriginalTaskId)) {
            _tmpOriginalTaskId = null;
          } else {
            _tmpOriginalTaskId = _stmt.getText(_columnIndexOfOriginalTaskId);
          }
          final String _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = _stmt.getText(_columnIndexOfBranchId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpExecutorId;
          if (_stmt.isNull(_columnIndexOfExecutorId)) {
            _tmpExecutorId = null;
          } else {
            _tmpExecutorId = _stmt.getText(_columnIndexOfExecutorId);
          }
          final Inspection.State _tmpState;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfState));
          _tmpState = __inspectionStateConverter.toInspectionState(_tmp);
          final long _tmpCreatedAtMillis;
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis);
          final long _tmpDueByMillis;
          _tmpDueByMillis = _stmt.getLong(_columnIndexOfDueByMillis);
          final List<CustomField> _tmpCustomFields;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfCustomFields);
          }
          _tmpCustomFields = __customFieldListConverter.fromString(_tmp_1);
          _item_1 = new DbRecheck(_tmpId,_tmpTaskId,_tmpOriginalTaskId,_tmpBranchId,_tmpName,_tmpDescription,_tmpExecutorId,_tmpState,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpCustomFields);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbRecheck>> getActiveRechecksByState(final Inspection.State state) {
    final String _sql = "SELECT * FROM rechecks WHERE state = ? ORDER BY dueBy";
    return RxRoom.createObservable(__db, false, new String[] {"rechecks"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = __inspectionStateConverter.fromInspectionState(state);
        _stmt.bindLong(_argIndex, _tmp);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recheckId");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfOriginalTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "originalTaskId");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executorId");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAtMillis");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dueBy");
        final int _columnIndexOfCustomFields = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customFields");
        final List<DbRecheck> _result = new ArrayList<DbRecheck>();
        while (_stmt.step()) {
          final DbRecheck _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpOriginalTaskId;
          if (_stmt.isNull(_columnIndexOfOriginalTaskId)) {
            _tmpOriginalTaskId = null;
          } else {
            _tmpOriginalTaskId = _stmt.getText(_columnIndexOfOriginalTaskId);
          }
          final String _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = _stmt.getText(_columnIndexOfBranchId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final String _tmpExecutorId;
          if (_stmt.isNull(_columnIndexOfExecutorId)) {
            _tmpExecutorId = null;
          } else {
            _tmpExecutorId = _stmt.getText(_columnIndexOfExecutorId);
          }
          final Inspection.State _tmpState;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfState));
          _tmpState = __inspectionStateConverter.toInspectionState(_tmp_1);
          final long _tmpCreatedAtMillis;
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis);
          final long _tmpDueByMillis;
          _tmpDueByMillis = _stmt.getLong(_columnIndexOfDueByMillis);
          final List<CustomField> _tmpCustomFields;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfCustomFields)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfCustomFields);
          }
          _tmpCustomFields = __customFieldListConverter.fromString(_tmp_2);
          _item = new DbRecheck(_tmpId,_tmpTaskId,_tmpOriginalTaskId,_tmpBranchId,_tmpName,_tmpDescription,_tmpExecutorId,_tmpState,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpCustomFields);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<String>> getRecheckHistoryByRecheckId(final String id) {
    final String _sql = "SELECT rechecksHistory FROM rechecks_history WHERE recheckId = ?";
    return RxRoom.createObservable(__db, false, new String[] {"rechecks_history"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbRecheckTask>> getTasksByIds(final List<String> taskIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM recheck_tasks WHERE taskId IN (");
    final int _inputSize = taskIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createObservable(__db, false, new String[] {"recheck_tasks"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : taskIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAtMillis");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dueByMillis");
        final int _columnIndexOfExecutedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executedAtMillis");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branchId");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executorId");
        final List<DbRecheckTask> _result = new ArrayList<DbRecheckTask>();
        while (_stmt.step()) {
          final DbRecheckTask _item_1;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpDescription;
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription);
          }
          final long _tmpCreatedAtMillis;
          _tmpCreatedAtMillis = _stmt.getLong(_columnIndexOfCreatedAtMillis);
          final long _tmpDueByMillis;
          _tmpDueByMillis = _stmt.getLong(_columnIndexOfDueByMillis);
          final Long _tmpExecutedAtMillis;
          if (_stmt.isNull(_columnIndexOfExecutedAtMillis)) {
            _tmpExecutedAtMillis = null;
          } else {
            _tmpExecutedAtMillis = _stmt.getLong(_columnIndexOfExecutedAtMillis);
          }
          final Task.State _tmpState;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfState));
          _tmpState = __taskStateConverter.fromIntToState(_tmp);
          final String _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = _stmt.getText(_columnIndexOfBranchId);
          }
          final String _tmpExecutorId;
          if (_stmt.isNull(_columnIndexOfExecutorId)) {
            _tmpExecutorId = null;
          } else {
            _tmpExecutorId = _stmt.getText(_columnIndexOfExecutorId);
          }
          _item_1 = new DbRecheckTask(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpExecutedAtMillis,_tmpState,_tmpBranchId,_tmpExecutorId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<String>> getTaskHistoryByRecheckId(final String id) {
    final String _sql = "SELECT tasksHistory FROM rechecks_history WHERE recheckId = ?";
    return RxRoom.createObservable(__db, false, new String[] {"rechecks_history"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable updateRecheckState(final String recheckId, final Inspection.State state) {
    final String _sql = "UPDATE OR ROLLBACK rechecks SET state = ? WHERE recheckId= ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = __inspectionStateConverter.fromInspectionState(state);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (recheckId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, recheckId);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable deleteRechecksByIdsExcept(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM rechecks WHERE recheckId NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable clearRechecks() {
    final String _sql = "DELETE FROM rechecks";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable clearRecheckTasks() {
    final String _sql = "DELETE FROM recheck_tasks";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable clearRecheckHistory() {
    final String _sql = "DELETE FROM rechecks_history";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clearAndInsertRechecks(final List<DbRecheck> rechecks) {
    RecheckDao.DefaultImpls.clearAndInsertRechecks(RecheckDao_Impl.this, rechecks);
  }

  @Override
  public void clearAndInsertHistory(final List<DbRecheckHistory> recheckHistory) {
    RecheckDao.DefaultImpls.clearAndInsertHistory(RecheckDao_Impl.this, recheckHistory);
  }

  @Override
  public void clearAndInsertTasks(final List<DbRecheckTask> tasks) {
    RecheckDao.DefaultImpls.clearAndInsertTasks(RecheckDao_Impl.this, tasks);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
