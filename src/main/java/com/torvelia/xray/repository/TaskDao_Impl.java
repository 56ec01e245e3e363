package com.torvelia.xray.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.torvelia.xray.model.Task;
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
public final class TaskDao_Impl implements TaskDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DbTask> __insertAdapterOfDbTask;

  private final TaskStateConverter __taskStateConverter = new TaskStateConverter();

  public TaskDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDbTask = new EntityInsertAdapter<DbTask>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `task` (`id`,`title`,`description`,`created_at`,`due_by`,`executed_at`,`state`,`branch_id`,`executor_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DbTask entity) {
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
  public Completable insertTasks(final List<DbTask> tasks) {
    if (tasks == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbTask.insert(_connection, tasks);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Observable<List<DbTask>> getTasks() {
    final String _sql = "select * from task";
    return RxRoom.createObservable(__db, false, new String[] {"task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_by");
        final int _columnIndexOfExecutedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executed_at");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branch_id");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executor_id");
        final List<DbTask> _result = new ArrayList<DbTask>();
        while (_stmt.step()) {
          final DbTask _item;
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
          _item = new DbTask(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpExecutedAtMillis,_tmpState,_tmpBranchId,_tmpExecutorId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbTask>> getTasks(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from task where id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createObservable(__db, false, new String[] {"task"}, (_connection) -> {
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
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_by");
        final int _columnIndexOfExecutedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executed_at");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branch_id");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executor_id");
        final List<DbTask> _result = new ArrayList<DbTask>();
        while (_stmt.step()) {
          final DbTask _item_1;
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
          _item_1 = new DbTask(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpExecutedAtMillis,_tmpState,_tmpBranchId,_tmpExecutorId);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<DbTask> getTask(final String id) {
    final String _sql = "select * from task where id = ?";
    return RxRoom.createObservable(__db, false, new String[] {"task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_by");
        final int _columnIndexOfExecutedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executed_at");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branch_id");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executor_id");
        final DbTask _result;
        if (_stmt.step()) {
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
          _result = new DbTask(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpExecutedAtMillis,_tmpState,_tmpBranchId,_tmpExecutorId);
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
  public Observable<List<DbTask>> getTasksByState(final Task.State state) {
    final String _sql = "select * from task where state = ?";
    return RxRoom.createObservable(__db, false, new String[] {"task"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = __taskStateConverter.fromStateToInt(state);
        _stmt.bindLong(_argIndex, _tmp);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
        final int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfDueByMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_by");
        final int _columnIndexOfExecutedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executed_at");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branch_id");
        final int _columnIndexOfExecutorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "executor_id");
        final List<DbTask> _result = new ArrayList<DbTask>();
        while (_stmt.step()) {
          final DbTask _item;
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
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfState));
          _tmpState = __taskStateConverter.fromIntToState(_tmp_1);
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
          _item = new DbTask(_tmpId,_tmpTitle,_tmpDescription,_tmpCreatedAtMillis,_tmpDueByMillis,_tmpExecutedAtMillis,_tmpState,_tmpBranchId,_tmpExecutorId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable deleteTasksByIdsExcept(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from task where id not in (");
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
  public Completable clearTable() {
    final String _sql = "delete from task";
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
  public Completable updateTaskState(final String id, final Task.State state) {
    final String _sql = "update task set state = ? where id = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = __taskStateConverter.fromStateToInt(state);
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
