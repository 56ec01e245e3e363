package com.torvelia.xray.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SyncedEntityDao_Impl implements SyncedEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DbSyncedEntity> __insertAdapterOfDbSyncedEntity;

  public SyncedEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDbSyncedEntity = new EntityInsertAdapter<DbSyncedEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `synced_entity` (`id`,`modified_at_millis`,`synced_at_millis`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DbSyncedEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        statement.bindLong(2, entity.getModifiedAtMillis());
        statement.bindLong(3, entity.getSyncedAtMillis());
      }
    };
  }

  @Override
  public Completable insertEntity(final DbSyncedEntity entity) {
    if (entity == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbSyncedEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Observable<List<DbSyncedEntity>> getEntities(final String id) {
    final String _sql = "select * from synced_entity where id=?";
    return RxRoom.createObservable(__db, false, new String[] {"synced_entity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfModifiedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified_at_millis");
        final int _columnIndexOfSyncedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "synced_at_millis");
        final List<DbSyncedEntity> _result = new ArrayList<DbSyncedEntity>();
        while (_stmt.step()) {
          final DbSyncedEntity _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final long _tmpModifiedAtMillis;
          _tmpModifiedAtMillis = _stmt.getLong(_columnIndexOfModifiedAtMillis);
          final long _tmpSyncedAtMillis;
          _tmpSyncedAtMillis = _stmt.getLong(_columnIndexOfSyncedAtMillis);
          _item = new DbSyncedEntity(_tmpId,_tmpModifiedAtMillis,_tmpSyncedAtMillis);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<DbSyncedEntity> getEntity(final String id) {
    final String _sql = "select * from synced_entity where id=?";
    return RxRoom.createObservable(__db, false, new String[] {"synced_entity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfModifiedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified_at_millis");
        final int _columnIndexOfSyncedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "synced_at_millis");
        final DbSyncedEntity _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final long _tmpModifiedAtMillis;
          _tmpModifiedAtMillis = _stmt.getLong(_columnIndexOfModifiedAtMillis);
          final long _tmpSyncedAtMillis;
          _tmpSyncedAtMillis = _stmt.getLong(_columnIndexOfSyncedAtMillis);
          _result = new DbSyncedEntity(_tmpId,_tmpModifiedAtMillis,_tmpSyncedAtMillis);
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
  public Maybe<DbSyncedEntity> getEntityMaybe(final String id) {
    final String _sql = "select * from synced_entity where id=?";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfModifiedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "modified_at_millis");
        final int _columnIndexOfSyncedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "synced_at_millis");
        final DbSyncedEntity _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final long _tmpModifiedAtMillis;
          _tmpModifiedAtMillis = _stmt.getLong(_columnIndexOfModifiedAtMillis);
          final long _tmpSyncedAtMillis;
          _tmpSyncedAtMillis = _stmt.getLong(_columnIndexOfSyncedAtMillis);
          _result = new DbSyncedEntity(_tmpId,_tmpModifiedAtMillis,_tmpSyncedAtMillis);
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
  public Completable updateModified(final String id, final long modifiedAtMillis) {
    final String _sql = "update synced_entity set modified_at_millis = ? where id=?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, modifiedAtMillis);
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

  @Override
  public Completable updateSynced(final String id, final long syncedAtMillis) {
    final String _sql = "update synced_entity set synced_at_millis = ? where id=?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, syncedAtMillis);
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
