package com.torvelia.xray.repository;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.torvelia.xray.model.User;
import com.torvelia.xray.repository.util.NullableUriConverter;
import com.torvelia.xray.repository.util.RoleConverter;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.lang.Class;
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
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DbUser> __insertAdapterOfDbUser;

  private final RoleConverter __roleConverter = new RoleConverter();

  private final NullableUriConverter __nullableUriConverter = new NullableUriConverter();

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDbUser = new EntityInsertAdapter<DbUser>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`id`,`name`,`surname`,`role`,`photo`,`phone`,`branch_id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DbUser entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getSurname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSurname());
        }
        final int _tmp = __roleConverter.fromRoleToInt(entity.getRole());
        statement.bindLong(4, _tmp);
        final String _tmp_1 = __nullableUriConverter.fromUriToString(entity.getPhoto());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_1);
        }
        if (entity.getPhone() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getPhone());
        }
        if (entity.getBranchId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBranchId());
        }
      }
    };
  }

  @Override
  public Completable insertUsers(final List<DbUser> users) {
    if (users == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbUser.insert(_connection, users);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Observable<List<DbUser>> getUsers() {
    final String _sql = "select * from user";
    return RxRoom.createObservable(__db, false, new String[] {"user"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSurname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surname");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branch_id");
        final List<DbUser> _result = new ArrayList<DbUser>();
        while (_stmt.step()) {
          final DbUser _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpSurname;
          if (_stmt.isNull(_columnIndexOfSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = _stmt.getText(_columnIndexOfSurname);
          }
          final User.Role _tmpRole;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfRole));
          _tmpRole = __roleConverter.fromIntToRole(_tmp);
          final Uri _tmpPhoto;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPhoto);
          }
          _tmpPhoto = __nullableUriConverter.fromStringToUri(_tmp_1);
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final String _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = _stmt.getText(_columnIndexOfBranchId);
          }
          _item = new DbUser(_tmpId,_tmpName,_tmpSurname,_tmpRole,_tmpPhoto,_tmpPhone,_tmpBranchId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<DbUser> getUserById(final String id) {
    final String _sql = "select * from user where id = ?";
    return RxRoom.createObservable(__db, false, new String[] {"user"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSurname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surname");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branch_id");
        final DbUser _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpSurname;
          if (_stmt.isNull(_columnIndexOfSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = _stmt.getText(_columnIndexOfSurname);
          }
          final User.Role _tmpRole;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfRole));
          _tmpRole = __roleConverter.fromIntToRole(_tmp);
          final Uri _tmpPhoto;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPhoto);
          }
          _tmpPhoto = __nullableUriConverter.fromStringToUri(_tmp_1);
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final String _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = _stmt.getText(_columnIndexOfBranchId);
          }
          _result = new DbUser(_tmpId,_tmpName,_tmpSurname,_tmpRole,_tmpPhoto,_tmpPhone,_tmpBranchId);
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
  public Maybe<DbUser> getUserMaybe(final String id) {
    final String _sql = "select * from user where id = ? limit 1";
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
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSurname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surname");
        final int _columnIndexOfRole = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfPhoto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "photo");
        final int _columnIndexOfPhone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "phone");
        final int _columnIndexOfBranchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "branch_id");
        final DbUser _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpSurname;
          if (_stmt.isNull(_columnIndexOfSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = _stmt.getText(_columnIndexOfSurname);
          }
          final User.Role _tmpRole;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfRole));
          _tmpRole = __roleConverter.fromIntToRole(_tmp);
          final Uri _tmpPhoto;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfPhoto);
          }
          _tmpPhoto = __nullableUriConverter.fromStringToUri(_tmp_1);
          final String _tmpPhone;
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone);
          }
          final String _tmpBranchId;
          if (_stmt.isNull(_columnIndexOfBranchId)) {
            _tmpBranchId = null;
          } else {
            _tmpBranchId = _stmt.getText(_columnIndexOfBranchId);
          }
          _result = new DbUser(_tmpId,_tmpName,_tmpSurname,_tmpRole,_tmpPhoto,_tmpPhone,_tmpBranchId);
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
  public Completable clearUsers() {
    final String _sql = "delete from user";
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
  public Completable deleteUsersByIdsExcept(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from user where id not in (");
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
