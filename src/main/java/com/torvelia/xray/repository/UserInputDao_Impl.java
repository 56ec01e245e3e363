package com.torvelia.xray.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Completable;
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
public final class UserInputDao_Impl implements UserInputDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DbUserPhotoAnswer> __insertAdapterOfDbUserPhotoAnswer;

  private final EntityInsertAdapter<DbUserPhotoAnswer> __insertAdapterOfDbUserPhotoAnswer_1;

  private final EntityInsertAdapter<DbUserTextAnswer> __insertAdapterOfDbUserTextAnswer;

  public UserInputDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDbUserPhotoAnswer = new EntityInsertAdapter<DbUserPhotoAnswer>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_photo_answer` (`question_id`,`file_id`,`local_path`,`uri`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DbUserPhotoAnswer entity) {
        if (entity.getParentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getParentId());
        }
        if (entity.getFileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFileId());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLocalPath());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
      }
    };
    this.__insertAdapterOfDbUserPhotoAnswer_1 = new EntityInsertAdapter<DbUserPhotoAnswer>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `user_photo_answer` (`question_id`,`file_id`,`local_path`,`uri`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DbUserPhotoAnswer entity) {
        if (entity.getParentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getParentId());
        }
        if (entity.getFileId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFileId());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLocalPath());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
      }
    };
    this.__insertAdapterOfDbUserTextAnswer = new EntityInsertAdapter<DbUserTextAnswer>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_text_answer` (`question_id`,`comment`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final DbUserTextAnswer entity) {
        if (entity.getParentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getParentId());
        }
        if (entity.getComment() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getComment());
        }
      }
    };
  }

  @Override
  public Completable insertPhotoAnswer(final DbUserPhotoAnswer photoAnswer) {
    if (photoAnswer == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbUserPhotoAnswer.insert(_connection, photoAnswer);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable insertPhotoAnswers(final List<DbUserPhotoAnswer> photoAnswers) {
    if (photoAnswers == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbUserPhotoAnswer_1.insert(_connection, photoAnswers);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable insertTextAnswer(final DbUserTextAnswer answer) {
    if (answer == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbUserTextAnswer.insert(_connection, answer);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Completable insertTextAnswers(final List<DbUserTextAnswer> answers) {
    if (answers == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfDbUserTextAnswer.insert(_connection, answers);
      return Unit.INSTANCE;
    });
  }

  @Override
  public Observable<List<DbUserPhotoAnswer>> getPhotoAnswers() {
    final String _sql = "select * from user_photo_answer";
    return RxRoom.createObservable(__db, false, new String[] {"user_photo_answer"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question_id");
        final int _columnIndexOfFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_id");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_path");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
        final List<DbUserPhotoAnswer> _result = new ArrayList<DbUserPhotoAnswer>();
        while (_stmt.step()) {
          final DbUserPhotoAnswer _item;
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpFileId;
          if (_stmt.isNull(_columnIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _stmt.getText(_columnIndexOfFileId);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item = new DbUserPhotoAnswer(_tmpParentId,_tmpFileId,_tmpLocalPath,_tmpUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbUserPhotoAnswer>> getPhotoAnswersByParentId(final String parentId) {
    final String _sql = "select * from user_photo_answer where question_id = ?";
    return RxRoom.createObservable(__db, false, new String[] {"user_photo_answer"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question_id");
        final int _columnIndexOfFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_id");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_path");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
        final List<DbUserPhotoAnswer> _result = new ArrayList<DbUserPhotoAnswer>();
        while (_stmt.step()) {
          final DbUserPhotoAnswer _item;
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpFileId;
          if (_stmt.isNull(_columnIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _stmt.getText(_columnIndexOfFileId);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item = new DbUserPhotoAnswer(_tmpParentId,_tmpFileId,_tmpLocalPath,_tmpUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbUserPhotoAnswer>> getPhotoAnswersByParentIds(
      final List<String> parentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from user_photo_answer where question_id in (");
    final int _inputSize = parentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createObservable(__db, false, new String[] {"user_photo_answer"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : parentIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question_id");
        final int _columnIndexOfFileId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_id");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_path");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uri");
        final List<DbUserPhotoAnswer> _result = new ArrayList<DbUserPhotoAnswer>();
        while (_stmt.step()) {
          final DbUserPhotoAnswer _item_1;
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpFileId;
          if (_stmt.isNull(_columnIndexOfFileId)) {
            _tmpFileId = null;
          } else {
            _tmpFileId = _stmt.getText(_columnIndexOfFileId);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item_1 = new DbUserPhotoAnswer(_tmpParentId,_tmpFileId,_tmpLocalPath,_tmpUrl);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbUserTextAnswer>> getTextAnswersByParentId(final String parentId) {
    final String _sql = "select * from user_text_answer where question_id = ?";
    return RxRoom.createObservable(__db, false, new String[] {"user_text_answer"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentId);
        }
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question_id");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final List<DbUserTextAnswer> _result = new ArrayList<DbUserTextAnswer>();
        while (_stmt.step()) {
          final DbUserTextAnswer _item;
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          _item = new DbUserTextAnswer(_tmpParentId,_tmpComment);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<DbUserTextAnswer>> getTextAnswersByParentIds(
      final List<String> parentIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from user_text_answer where question_id in (");
    final int _inputSize = parentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createObservable(__db, false, new String[] {"user_text_answer"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : parentIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "question_id");
        final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final List<DbUserTextAnswer> _result = new ArrayList<DbUserTextAnswer>();
        while (_stmt.step()) {
          final DbUserTextAnswer _item_1;
          final String _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId);
          }
          final String _tmpComment;
          if (_stmt.isNull(_columnIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _stmt.getText(_columnIndexOfComment);
          }
          _item_1 = new DbUserTextAnswer(_tmpParentId,_tmpComment);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable updateLocalPhotoAnswerFileId(final String localPath, final String fileId,
      final String url) {
    final String _sql = "update user_photo_answer set file_id = ?, uri = ? where local_path = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fileId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fileId);
        }
        _argIndex = 2;
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, url);
        }
        _argIndex = 3;
        if (localPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, localPath);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Completable deletePhotoAnswersByLocalPath(final String localPath) {
    final String _sql = "delete from user_photo_answer where local_path = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (localPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, localPath);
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
