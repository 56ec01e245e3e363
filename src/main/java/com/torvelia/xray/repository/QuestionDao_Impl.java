/*
 * Stores and reads inspection questionnaire data in a Room SQLite database: questions grouped into
 * sections, links from sections to inspections, answer options, and the user's date, select, text
 * and photo answers per inspection. The constructor builds one insertion adapter per entity type
 * and one reusable statement holder per fixed delete or update, all tied to the single
 * RoomDatabase passed in. Every write except insertSingleOptionAnswer returns a Completable that
 * does nothing until subscribed and then runs its statement inside a transaction. Every read
 * returns an Observable that runs its query on subscription and again whenever a table it names
 * changes. Two converters turn list and set fields into single text columns on write and parse
 * them back on read.
 */
package com.torvelia.xray.repository;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torvelia.xray.repository.util.SetConverter;
import com.torvelia.xray.repository.util.StringListConverter;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The class keeps no mutable state of its own: besides the database handle it holds only statement
 * holders and two converters, all assigned once in the constructor or field initializers. The
 * unchecked and deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDao_Impl implements QuestionDao {
  // The one database that every adapter, shared statement and query below is bound to. Each write
  // method begins and ends its transaction through this handle, and each read passes it to RxRoom
  // so change tracking and cursors come from the same database.
  private final RoomDatabase __db;

  // Writes whole DbQuestion rows. insertQuestion passes one object and insertQuestions passes a
  // list; with a list, the adapter binds and executes the same compiled statement once per
  // element.
  private final EntityInsertionAdapter<DbQuestion> __insertionAdapterOfDbQuestion;

  // Writes one date answer row per call. It is used only by insertDateAnswer.
  private final EntityInsertionAdapter<DbDateAnswer> __insertionAdapterOfDbDateAnswer;

  // Writes section rows. It is used only by insertSections, which hands it a whole list in one
  // transaction.
  private final EntityInsertionAdapter<DbSection> __insertionAdapterOfDbSection;

  // Writes the rows that link a section to an inspection. These link rows are what the
  // inspection-based question, section and option queries filter on.
  private final EntityInsertionAdapter<DbSectionToInspectionId> __insertionAdapterOfDbSectionToInspectionId;

  // Converts a question's hint image URL list to the single hintImageUrls text column and back.
  // The insert adapter and all three question readers use this same instance, so any change to its
  // string format also changes how rows already stored are parsed.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Writes answer option rows. requiresTask is a primitive boolean here, so column 4 always
  // receives 0 or 1 and never NULL.
  private final EntityInsertionAdapter<DbAnswerOption> __insertionAdapterOfDbAnswerOption;

  // Converts the selected option set to the selectedOptions text column and back. It is used by
  // the select answer adapter and by both select answer readers.
  private final SetConverter __setConverter = new SetConverter();

  // Writes a select answer row. The set of chosen options is flattened to one string by the set
  // converter before binding.
  private final EntityInsertionAdapter<DbSelectAnswer> __insertionAdapterOfDbSelectAnswer;

  // Writes a text answer row with all three columns taken from nullable strings.
  private final EntityInsertionAdapter<DbTextAnswer> __insertionAdapterOfDbTextAnswer;

  // Writes a photo answer row. The fileId and url columns may be written as NULL and later changed
  // in place by updatePhotoAnswerFileId.
  private final EntityInsertionAdapter<DbPhotoAnswer> __insertionAdapterOfDbPhotoAnswer;

  // Reusable delete of one inspection's text answers. Each use must pair acquire with release:
  // while a statement is held, a second acquire compiles a fresh one instead of reusing the cached
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserTextAnswersByInspectionId;

  // Reusable delete of one inspection's select answers, following the same acquire and release
  // pairing as the text answer delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserSelectAnswersByInspectionId;

  // Reusable delete of one inspection's date answers.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserDateAnswersByInspectionId;

  // Reusable delete of one inspection's photo answers, which live in the user_file_answers table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserFileAnswersByInspectionId;

  // Unfiltered delete of all section rows. It has no placeholders, so clearSections binds nothing
  // before running it.
  private final SharedSQLiteStatement __preparedStmtOfClearSections;

  // Has two placeholders, question id first and inspection id second, matching the bind order in
  // deleteSelectedAnswersByQuestionId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSelectedAnswersByQuestionId;

  // The SET placeholder comes before the WHERE placeholder. The new file id therefore binds to
  // index 1 and the local path to index 2, the reverse of the method's parameter order.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoAnswerFileId;

  // Matches on local path alone, so one call removes every photo answer row with that path,
  // whatever its question or inspection.
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotoAnswerByLocalPath;

  // Only builds the holder objects. Each SQL string is compiled later, the first time its holder's
  // statement is acquired, so an error in a table or column name shows up on first use rather than
  // here.
  public QuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter pairs an SQL string with a bind method whose indexes must follow the
    // column order in that string.
    this.__insertionAdapterOfDbQuestion = new EntityInsertionAdapter<DbQuestion>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts with an existing row on a primary key or
        // unique constraint replaces that row instead of failing. Re-inserting questions therefore
        // refreshes them. The nine placeholders are filled by position in bind below.
        return "INSERT OR REPLACE INTO `questions` (`id`,`name`,`hintTitle`,`hint`,`hintImageUrls`,`sectionId`,`requiresFile`,`requiresComment`,`isMultiSelect`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbQuestion value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getHintTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHintTitle());
        }
        if (value.getHint() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHint());
        }
        // The URL list is first turned into one string. If the converter returns null, the column
        // is stored as SQL NULL, not as text.
        final String _tmp = __stringListConverter.fromListToString(value.getHintImageUrls());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSectionId());
        }
        // A nullable Boolean has three states: null is stored as NULL, true as 1 and false as 0.
        // The readers reverse this with isNull followed by != 0, so NULL stays distinct from false
        // across a round trip.
        final Integer _tmp_1;
        if (value.getRequiresFile() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getRequiresFile() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // requiresComment follows the same three-state mapping as requiresFile and ends up in
        // column 8.
        final Integer _tmp_2;
        if (value.getRequiresComment() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRequiresComment() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        // isMultiSelect is a primitive boolean, so column 9 is always 0 or 1. The readers decode
        // it with getInt != 0 and no null check.
        final int _tmp_3 = value.isMultiSelect() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
    // Date answers carry only the question id, the inspection id and the date value.
    this.__insertionAdapterOfDbDateAnswer = new EntityInsertionAdapter<DbDateAnswer>(__db) {
      @Override
      public String createQuery() {
        // The three columns are bound in the order question id, inspection id, dateMillis.
        return "INSERT OR REPLACE INTO `user_date_answers` (`questionId`,`inspectionId`,`dateMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDateAnswer value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInspectionId());
        }
        // getDateMillis returns a primitive long, so it is bound directly without a null branch.
        stmt.bindLong(3, value.getDateMillis());
      }
    };
    // Section rows hold an id, a name and a position.
    this.__insertionAdapterOfDbSection = new EntityInsertionAdapter<DbSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question_sections` (`id`,`name`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The int position is widened to long for binding. getSectionsByInspectionId narrows it
        // back with getInt.
        stmt.bindLong(3, value.getPosition());
      }
    };
    // Link rows between a section and an inspection carry their own position column, separate from
    // the position stored on the section row itself.
    this.__insertionAdapterOfDbSectionToInspectionId = new EntityInsertionAdapter<DbSectionToInspectionId>(__db) {
      @Override
      public String createQuery() {
        // Because the link table also has a position column, a join of this table with
        // question_sections yields two columns named position. getSectionsByInspectionId has to
        // deal with that.
        return "INSERT OR REPLACE INTO `sections_to_inspections` (`inspectionId`,`sectionId`,`position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSectionToInspectionId value) {
        if (value.getInspectionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInspectionId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSectionId());
        }
        // Like the section position, this int is widened to long for binding.
        stmt.bindLong(3, value.getPosition());
      }
    };
    // Option rows point at their question through questionId. getOptionsByInspectionId joins on
    // that column to reach an inspection.
    this.__insertionAdapterOfDbAnswerOption = new EntityInsertionAdapter<DbAnswerOption>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question_options` (`id`,`name`,`questionId`,`requiresTask`,`taskName`,`taskBody`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbAnswerOption value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        // requiresTask maps true to 1 and false to 0. getOptionsByInspectionId reads it back as
        // getInt != 0.
        final int _tmp = value.getRequiresTask() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getTaskName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskName());
        }
        if (value.getTaskBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTaskBody());
        }
      }
    };
    // Select answer rows store the chosen options as one converted string per question and
    // inspection.
    this.__insertionAdapterOfDbSelectAnswer = new EntityInsertionAdapter<DbSelectAnswer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_select_answers` (`questionId`,`inspectionId`,`selectedOptions`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSelectAnswer value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInspectionId());
        }
        // The whole option set becomes one string. A null return from the converter is stored as
        // NULL.
        final String _tmp = __setConverter.toString(value.getSelectedOptions());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Text answer rows hold the free-text answer for a question in an inspection.
    this.__insertionAdapterOfDbTextAnswer = new EntityInsertionAdapter<DbTextAnswer>(__db) {
      @Override
      public String createQuery() {
        // Column order is questionId, inspectionId, answer, which is also the order of the bind
        // calls below.
        return "INSERT OR REPLACE INTO `user_text_answers` (`questionId`,`inspectionId`,`answer`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTextAnswer value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInspectionId());
        }
        if (value.getAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnswer());
        }
      }
    };
    // Photo answer rows hold the file name and local path of a captured file, plus a fileId and
    // url that can stay NULL.
    this.__insertionAdapterOfDbPhotoAnswer = new EntityInsertionAdapter<DbPhotoAnswer>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders map in order to questionId, inspectionId, name, localPath, fileId
        // and url.
        return "INSERT OR REPLACE INTO `user_file_answers` (`questionId`,`inspectionId`,`name`,`localPath`,`fileId`,`url`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPhotoAnswer value) {
        if (value.getQuestionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuestionId());
        }
        if (value.getInspectionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInspectionId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLocalPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalPath());
        }
        // A null fileId is written as NULL here. updatePhotoAnswerFileId later fills that column
        // for rows matched by local path.
        if (value.getFileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileId());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
      }
    };
    // Each per-inspection delete holder defines one placeholder, which the calling method binds to
    // the inspection id.
    this.__preparedStmtOfDeleteUserTextAnswersByInspectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_text_answers WHERE inspectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserSelectAnswersByInspectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_select_answers WHERE inspectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserDateAnswersByInspectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_date_answers WHERE inspectionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserFileAnswersByInspectionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_file_answers WHERE inspectionId = ?";
        return _query;
      }
    };
    // The section clear uses SQL with no placeholder.
    this.__preparedStmtOfClearSections = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every section row goes, for every inspection. This statement does not touch the link
        // rows in sections_to_inspections or the questions that refer to a section.
        final String _query = "DELETE FROM question_sections";
        return _query;
      }
    };
    // Narrower than the per-inspection select delete: both the question id and the inspection id
    // must match.
    this.__preparedStmtOfDeleteSelectedAnswersByQuestionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_select_answers WHERE questionId = ? AND inspectionId = ?";
        return _query;
      }
    };
    // Rewrites fileId in place on the rows matched by localPath. The other columns of those rows
    // are left unchanged.
    this.__preparedStmtOfUpdatePhotoAnswerFileId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no match on the path, the update changes zero rows and raises no error.
        final String _query = "UPDATE user_file_answers SET fileId = ? WHERE localPath = ?";
        return _query;
      }
    };
    // Deletes by local path, across every question and inspection.
    this.__preparedStmtOfDeletePhotoAnswerByLocalPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_file_answers WHERE localPath = ?";
        return _query;
      }
    };
  }

  // The single-object and list insert methods below all share the same deferred, transactional
  // shape and differ only in which adapter they call.
  @Override
  public Completable insertQuestion(final DbQuestion question) {
    // fromCallable defers the work. Nothing is written when insertQuestion returns, only when the
    // Completable is subscribed, and each new subscription writes again. No scheduler is applied
    // here, so the write runs on whichever thread subscribes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is opened before the insert so that the row is committed or discarded as
        // a unit.
        __db.beginTransaction();
        try {
          // For a single object, the adapter binds the fields and executes one INSERT OR REPLACE.
          __insertionAdapterOfDbQuestion.insert(question);
          // This line is reached only if the insert did not throw. Without it, endTransaction
          // would roll the row back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // The finally block ends the transaction in every case: it commits if marked successful
          // and rolls back otherwise. An exception then reaches the subscriber through onError.
          __db.endTransaction();
        }
      }
    });
  }

  // Writes one date answer with the same deferred transaction pattern as insertQuestion.
  @Override
  public Completable insertDateAnswer(final DbDateAnswer dateAnswer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbDateAnswer.insert(dateAnswer);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // The whole list goes into one transaction. If the third of five rows fails, the two already
  // written are rolled back with it. An empty list writes nothing and still completes normally.
  @Override
  public Completable insertSections(final List<DbSection> sections) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The Iterable overload binds and executes the statement once per element, in list
          // order. A later element that conflicts with an earlier one replaces it.
          __insertionAdapterOfDbSection.insert(sections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Link rows are inserted as one all-or-nothing batch, the same way sections are.
  @Override
  public Completable insertSectionsToInspections(
      final List<DbSectionToInspectionId> sectionsToInspections) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbSectionToInspectionId.insert(sectionsToInspections);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same batching as insertSections. A failure on any question leaves none of the list stored.
  @Override
  public Completable insertQuestions(final List<DbQuestion> questions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbQuestion.insert(questions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Options for any number of questions are written in a single transaction.
  @Override
  public Completable insertOptions(final List<DbAnswerOption> options) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbAnswerOption.insert(options);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // One select answer per call. Because of INSERT OR REPLACE, a conflicting existing row is
  // replaced, not merged with the new set.
  @Override
  public Completable insertSelectAnswer(final DbSelectAnswer selectAnswer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbSelectAnswer.insert(selectAnswer);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // One text answer per call, with the same replace-on-conflict behaviour.
  @Override
  public Completable insertTextAnswer(final DbTextAnswer textAnswer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbTextAnswer.insert(textAnswer);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // One photo answer per call.
  @Override
  public Completable insertPhotoAnswer(final DbPhotoAnswer photoAnswer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbPhotoAnswer.insert(photoAnswer);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Unlike the other writes, this runs at once on the caller's thread and returns nothing. The
  // subscription-based deferral does not apply here.
  @Override
  public void insertSingleOptionAnswer(final DbSelectAnswer answer) {
    // Everything the default implementation does on this thread through this DAO falls inside this
    // one transaction.
    __db.beginTransaction();
    try {
      // Passes this DAO instance to the interface's default implementation, so that
      // implementation's calls land on the methods of this class.
      QuestionDao.DefaultImpls.insertSingleOptionAnswer(QuestionDao_Impl.this, answer);
      __db.setTransactionSuccessful();
    } finally {
      // If the default implementation throws, setTransactionSuccessful is skipped and this
      // endTransaction rolls back its writes before the exception propagates to the caller.
      __db.endTransaction();
    }
  }

  // Removes every text answer of one inspection when subscribed.
  @Override
  public Completable deleteUserTextAnswersByInspectionId(final String inspectionId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is taken before the transaction opens and returned only after it
        // closes, so one statement object serves both the bind and the execution.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserTextAnswersByInspectionId.acquire();
        int _argIndex = 1;
        // Binding a null id makes the condition inspectionId = NULL, which in SQL matches no row.
        // A null id therefore deletes nothing and still completes normally.
        if (inspectionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, inspectionId);
        }
        // Wrapping even a single delete in a transaction means a failure partway through leaves
        // the table unchanged.
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. Completion looks the same whether zero or many
          // rows were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The release is inside finally, after endTransaction, so the statement goes back to its
          // holder even when the delete throws. Otherwise later acquires would keep compiling new
          // statements.
          __preparedStmtOfDeleteUserTextAnswersByInspectionId.release(_stmt);
        }
      }
    });
  }

  // Same steps as the text answer delete, applied to user_select_answers.
  @Override
  public Completable deleteUserSelectAnswersByInspectionId(final String inspectionId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserSelectAnswersByInspectionId.acquire();
        int _argIndex = 1;
        if (inspectionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, inspectionId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserSelectAnswersByInspectionId.release(_stmt);
        }
      }
    });
  }

  // Same steps, applied to user_date_answers.
  @Override
  public Completable deleteUserDateAnswersByInspectionId(final String inspectionId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserDateAnswersByInspectionId.acquire();
        int _argIndex = 1;
        if (inspectionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, inspectionId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserDateAnswersByInspectionId.release(_stmt);
        }
      }
    });
  }

  // Same steps, applied to user_file_answers. Only the table rows are removed; this method does
  // nothing with the files the rows point to.
  @Override
  public Completable deleteUserFileAnswersByInspectionId(final String inspectionId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserFileAnswersByInspectionId.acquire();
        int _argIndex = 1;
        if (inspectionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, inspectionId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserFileAnswersByInspectionId.release(_stmt);
        }
      }
    });
  }

  // Deletes all sections when subscribed, under the same transaction pattern as the other deletes.
  @Override
  public Completable clearSections() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // No bind step is needed because the statement has no placeholder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSections.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearSections.release(_stmt);
        }
      }
    });
  }

  // Clears that question's selections in the given inspection only.
  @Override
  public Completable deleteSelectedAnswersByQuestionId(final String questionId,
      final String inspectionId) {
    // Deferred like the other writes. A caller that clears selections and then inserts new ones
    // must order the two Completables, for example by chaining them.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before binding. The statement is returned in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelectedAnswersByQuestionId.acquire();
        int _argIndex = 1;
        // Index 1 is the question id. A null here, as with a null inspection id, makes the
        // condition match no rows.
        if (questionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questionId);
        }
        // Index 2 is the inspection id, in the same order as the placeholders in the SQL.
        _argIndex = 2;
        if (inspectionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, inspectionId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSelectedAnswersByQuestionId.release(_stmt);
        }
      }
    });
  }

  // Parameters arrive as path then file id, but the SQL needs them the other way round.
  @Override
  public Completable updatePhotoAnswerFileId(final String localPath, final String fileId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired, bound and released in the same way as in the delete methods.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoAnswerFileId.acquire();
        int _argIndex = 1;
        // Index 1 is the SET value, so fileId is bound first. A null fileId writes NULL into the
        // matched rows.
        if (fileId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileId);
        }
        // Index 2 is the WHERE value. Matching on path alone means that two rows sharing one path,
        // even in different inspections, both receive the new file id.
        _argIndex = 2;
        if (localPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localPath);
        }
        __db.beginTransaction();
        try {
          // If no row has that path, zero rows change and the Completable still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePhotoAnswerFileId.release(_stmt);
        }
      }
    });
  }

  // Removes the photo answer rows for one local path when subscribed.
  @Override
  public Completable deletePhotoAnswerByLocalPath(final String localPath) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoAnswerByLocalPath.acquire();
        int _argIndex = 1;
        // A null path binds NULL, and localPath = NULL matches nothing, so no row is removed.
        if (localPath == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, localPath);
        }
        __db.beginTransaction();
        try {
          // Every row with an equal path is removed, across all inspections and questions.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePhotoAnswerByLocalPath.release(_stmt);
        }
      }
    });
  }

  // The read methods below share one pattern: bind the arguments at call time, then let RxRoom
  // re-run a cursor-reading callable each time a watched table changes.
  @Override
  public Observable<List<DbDateAnswer>> getUserDateAnswersByInspectionId(final String inspectionId) {
    final String _sql = "SELECT * FROM user_date_answers WHERE inspectionId = ?";
    // Takes a pooled query object sized for one argument. It is bound once here, so every re-run
    // of the returned Observable reuses the same inspection id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. inspectionId = NULL matches no rows, so the stream emits empty lists.
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    // RxRoom runs the callable on subscription and again after any change to user_date_answers,
    // including changes that belong to other inspections. Each run emits a complete new list. The
    // false argument means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"user_date_answers"}, new Callable<List<DbDateAnswer>>() {
      @Override
      public List<DbDateAnswer> call() throws Exception {
        // maybeCopy is false, so rows are read straight from the database cursor rather than from
        // a copied one. No cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws, which fails the stream, so the order of columns in SELECT * does not
          // matter.
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMillis");
          // The list is presized to the row count. A query with no matches yields an empty list,
          // never null.
          final List<DbDateAnswer> _result = new ArrayList<DbDateAnswer>(_cursor.getCount());
          // Each row becomes one immutable answer object built with its three column values.
          while (_cursor.moveToNext()) {
            final DbDateAnswer _item;
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final long _tmpDateMillis;
            _tmpDateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
            _item = new DbDateAnswer(_tmpQuestionId,_tmpInspectionId,_tmpDateMillis);
            _result.add(_item);
          }
          // The list is built fresh on every run, so an earlier emission is never changed by a
          // later one.
          return _result;
        } finally {
          // The cursor is closed whether the loop finishes or a column read throws.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage collected. Since the
      // Observable may re-run the callable any number of times, the query cannot be released after
      // the first run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns date answers for every question in one section, across all inspections: the SQL has no
  // inspection filter.
  @Override
  public Observable<List<DbDateAnswer>> getUserDateAnswersBySectionId(final String sectionId) {
    // The subquery collects the section's question ids, and the outer query keeps answers whose
    // questionId is among them.
    final String _sql = "SELECT * FROM user_date_answers WHERE questionId IN (SELECT id FROM questions WHERE questions.sectionId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // Watches questions as well as the answer table, so moving a question to or from the section
    // triggers a new emission.
    return RxRoom.createObservable(__db, false, new String[]{"user_date_answers","questions"}, new Callable<List<DbDateAnswer>>() {
      @Override
      public List<DbDateAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMillis");
          final List<DbDateAnswer> _result = new ArrayList<DbDateAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbDateAnswer _item;
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final long _tmpDateMillis;
            _tmpDateMillis = _cursor.getLong(_cursorIndexOfDateMillis);
            _item = new DbDateAnswer(_tmpQuestionId,_tmpInspectionId,_tmpDateMillis);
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

  // Returns the questions of every section linked to the inspection through
  // sections_to_inspections.
  @Override
  public Observable<List<DbQuestion>> getQuestionsByInspectionId(final String inspectionId) {
    // Using IN with a subquery lists each question at most once, even if its section is linked to
    // the inspection by more than one link row. No ORDER BY is given, so row order is not
    // guaranteed.
    final String _sql = "SELECT * FROM questions WHERE sectionId IN (SELECT sections_to_inspections.sectionId FROM sections_to_inspections WHERE sections_to_inspections.inspectionId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    // Watches the two tables the SQL reads. question_sections is not watched because the SQL does
    // not read it.
    return RxRoom.createObservable(__db, false, new String[]{"questions","sections_to_inspections"}, new Callable<List<DbQuestion>>() {
      @Override
      public List<DbQuestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHintTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hintTitle");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHintImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "hintImageUrls");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfRequiresFile = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresFile");
          final int _cursorIndexOfRequiresComment = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresComment");
          final int _cursorIndexOfIsMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiSelect");
          // The question readers decode rows in the same way: text columns as strings, the URL
          // column through the converter, and the flag columns as integers.
          final List<DbQuestion> _result = new ArrayList<DbQuestion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbQuestion _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpHintTitle;
            _tmpHintTitle = _cursor.getString(_cursorIndexOfHintTitle);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHintImageUrls);
            final List<String> _tmpHintImageUrls;
            // The stored string is parsed back to a list by the same converter that wrote it. A
            // NULL column passes null into the converter.
            _tmpHintImageUrls = __stringListConverter.fromStringToList(_tmp);
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final Boolean _tmpRequiresFile;
            final Integer _tmp_1;
            // isNull is checked before getInt so that a NULL column yields a null Boolean rather
            // than false. For example, a stored 1 gives true, a stored 0 gives false, and NULL
            // gives null.
            if (_cursor.isNull(_cursorIndexOfRequiresFile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresFile);
            }
            if (_tmp_1 == null) {
              _tmpRequiresFile = null;
            } else {
              _tmpRequiresFile = _tmp_1 != 0;
            }
            final Boolean _tmpRequiresComment;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRequiresComment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresComment);
            }
            if (_tmp_2 == null) {
              _tmpRequiresComment = null;
            } else {
              _tmpRequiresComment = _tmp_2 != 0;
            }
            // The multi-select flag has no null branch. Any non-zero stored value reads as true.
            final boolean _tmpIsMultiSelect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMultiSelect);
            _tmpIsMultiSelect = _tmp_3 != 0;
            // The constructor arguments follow the table's column order: id, name, hintTitle,
            // hint, hintImageUrls, sectionId, requiresFile, requiresComment, isMultiSelect.
            _item = new DbQuestion(_tmpId,_tmpName,_tmpHintTitle,_tmpHint,_tmpHintImageUrls,_tmpSectionId,_tmpRequiresFile,_tmpRequiresComment,_tmpIsMultiSelect);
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

  // Reads the questions of one section, decoding rows in the same way as the inspection-based
  // query.
  @Override
  public Observable<List<DbQuestion>> getQuestionsBySectionId(final String sectionId) {
    final String _sql = "SELECT * FROM questions WHERE sectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    // Only questions is watched, because that is the only table the SQL reads.
    return RxRoom.createObservable(__db, false, new String[]{"questions"}, new Callable<List<DbQuestion>>() {
      @Override
      public List<DbQuestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHintTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hintTitle");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHintImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "hintImageUrls");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfRequiresFile = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresFile");
          final int _cursorIndexOfRequiresComment = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresComment");
          final int _cursorIndexOfIsMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiSelect");
          final List<DbQuestion> _result = new ArrayList<DbQuestion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbQuestion _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpHintTitle;
            _tmpHintTitle = _cursor.getString(_cursorIndexOfHintTitle);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHintImageUrls);
            final List<String> _tmpHintImageUrls;
            _tmpHintImageUrls = __stringListConverter.fromStringToList(_tmp);
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final Boolean _tmpRequiresFile;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequiresFile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresFile);
            }
            if (_tmp_1 == null) {
              _tmpRequiresFile = null;
            } else {
              _tmpRequiresFile = _tmp_1 != 0;
            }
            final Boolean _tmpRequiresComment;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRequiresComment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresComment);
            }
            if (_tmp_2 == null) {
              _tmpRequiresComment = null;
            } else {
              _tmpRequiresComment = _tmp_2 != 0;
            }
            final boolean _tmpIsMultiSelect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMultiSelect);
            _tmpIsMultiSelect = _tmp_3 != 0;
            _item = new DbQuestion(_tmpId,_tmpName,_tmpHintTitle,_tmpHint,_tmpHintImageUrls,_tmpSectionId,_tmpRequiresFile,_tmpRequiresComment,_tmpIsMultiSelect);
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

  // Returns each section linked to the inspection, with one output row per matching link row. A
  // section linked twice to the same inspection therefore appears twice.
  @Override
  public Observable<List<DbSection>> getSectionsByInspectionId(final String inspectionId) {
    // The inspection filter sits in the ON clause. For an inner join this keeps the same rows as a
    // WHERE clause would. The bare inspectionId refers to sections_to_inspections, the only joined
    // table with that column. No ORDER BY is given, so callers must sort by position themselves if
    // order matters.
    final String _sql = "SELECT * FROM question_sections INNER JOIN sections_to_inspections ON question_sections.id = sections_to_inspections.sectionId AND inspectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    // Watches both joined tables, so a new link row or a renamed section triggers a new emission.
    return RxRoom.createObservable(__db, false, new String[]{"question_sections","sections_to_inspections"}, new Callable<List<DbSection>>() {
      @Override
      public List<DbSection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // both joined tables have a "position" column; the second read is not used
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfPosition_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final List<DbSection> _result = new ArrayList<DbSection>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbSection _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpPosition_1;
            _tmpPosition_1 = _cursor.getInt(_cursorIndexOfPosition_1);
            // The section's name and id come from question_sections. The position passed in is the
            // one read through the first index.
            _item = new DbSection(_tmpId,_tmpName,_tmpPosition);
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

  // Returns the options of every question whose section is linked to the inspection.
  @Override
  public Observable<List<DbAnswerOption>> getOptionsByInspectionId(final String inspectionId) {
    // The column list is spelled out because question_options and questions both have id and name
    // columns. With SELECT *, the name-based index lookups below would be ambiguous. Because this
    // is a join, an option repeats once per matching link row.
    final String _sql = "SELECT question_options.id, question_options.name, question_options.questionId, question_options.requiresTask, question_options.taskName, question_options.taskBody \n        FROM question_options\n        INNER JOIN questions ON question_options.questionId = questions.id\n        INNER JOIN sections_to_inspections ON questions.sectionId = sections_to_inspections.sectionId\n        WHERE sections_to_inspections.inspectionId = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    // Watches all three joined tables, so a change to options, questions or links triggers a new
    // emission.
    return RxRoom.createObservable(__db, false, new String[]{"question_options","questions","sections_to_inspections"}, new Callable<List<DbAnswerOption>>() {
      @Override
      public List<DbAnswerOption> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfRequiresTask = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresTask");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskName");
          final int _cursorIndexOfTaskBody = CursorUtil.getColumnIndexOrThrow(_cursor, "taskBody");
          final List<DbAnswerOption> _result = new ArrayList<DbAnswerOption>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbAnswerOption _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            // requiresTask is read with getInt and no null check. Any non-zero value is true.
            final boolean _tmpRequiresTask;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfRequiresTask);
            _tmpRequiresTask = _tmp != 0;
            final String _tmpTaskName;
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
            final String _tmpTaskBody;
            _tmpTaskBody = _cursor.getString(_cursorIndexOfTaskBody);
            // The argument order follows the selected columns: id, name, questionId, requiresTask,
            // taskName, taskBody.
            _item = new DbAnswerOption(_tmpId,_tmpName,_tmpQuestionId,_tmpRequiresTask,_tmpTaskName,_tmpTaskBody);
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

  // Looks up one question by id and watches the questions table for changes.
  @Override
  public Observable<DbQuestion> getQuestion(final String id) {
    // If several rows share the id, only the first one the cursor returns is used.
    final String _sql = "SELECT * FROM questions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createObservable(__db, false, new String[]{"questions"}, new Callable<DbQuestion>() {
      @Override
      public DbQuestion call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHintTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "hintTitle");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfHintImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "hintImageUrls");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfRequiresFile = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresFile");
          final int _cursorIndexOfRequiresComment = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresComment");
          final int _cursorIndexOfIsMultiSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isMultiSelect");
          final DbQuestion _result;
          // moveToFirst returns false on an empty result, so a missing id takes the else branch
          // below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpHintTitle;
            _tmpHintTitle = _cursor.getString(_cursorIndexOfHintTitle);
            final String _tmpHint;
            _tmpHint = _cursor.getString(_cursorIndexOfHint);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfHintImageUrls);
            final List<String> _tmpHintImageUrls;
            _tmpHintImageUrls = __stringListConverter.fromStringToList(_tmp);
            final String _tmpSectionId;
            _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
            final Boolean _tmpRequiresFile;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRequiresFile)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresFile);
            }
            if (_tmp_1 == null) {
              _tmpRequiresFile = null;
            } else {
              _tmpRequiresFile = _tmp_1 != 0;
            }
            final Boolean _tmpRequiresComment;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRequiresComment)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresComment);
            }
            if (_tmp_2 == null) {
              _tmpRequiresComment = null;
            } else {
              _tmpRequiresComment = _tmp_2 != 0;
            }
            final boolean _tmpIsMultiSelect;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsMultiSelect);
            _tmpIsMultiSelect = _tmp_3 != 0;
            _result = new DbQuestion(_tmpId,_tmpName,_tmpHintTitle,_tmpHint,_tmpHintImageUrls,_tmpSectionId,_tmpRequiresFile,_tmpRequiresComment,_tmpIsMultiSelect);
          } else {
            // No matching row gives null here, rather than an empty object or an exception.
            _result = null;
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

  // Returns every select answer stored for one inspection.
  @Override
  public Observable<List<DbSelectAnswer>> getSelectAnswersByInspectionId(
      final String inspectionId) {
    final String _sql = "SELECT * FROM user_select_answers WHERE inspectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"user_select_answers"}, new Callable<List<DbSelectAnswer>>() {
      @Override
      public List<DbSelectAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfSelectedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedOptions");
          final List<DbSelectAnswer> _result = new ArrayList<DbSelectAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbSelectAnswer _item;
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            // The option set is rebuilt from one stored string per row.
            final Set<String> _tmpSelectedOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSelectedOptions);
            // The string is parsed back to a set by the same converter used on insert. A NULL
            // column passes null to the converter.
            _tmpSelectedOptions = __setConverter.fromString(_tmp);
            _item = new DbSelectAnswer(_tmpQuestionId,_tmpInspectionId,_tmpSelectedOptions);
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

  // Returns select answers for one section's questions, across all inspections, using the same
  // subquery pattern as the date answer reader.
  @Override
  public Observable<List<DbSelectAnswer>> getSelectAnswersBySectionId(final String sectionId) {
    // Because there is no inspection filter, answers from every inspection for those questions are
    // all returned together.
    final String _sql = "SELECT * FROM user_select_answers WHERE questionId IN (SELECT id FROM questions WHERE questions.sectionId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"user_select_answers","questions"}, new Callable<List<DbSelectAnswer>>() {
      @Override
      public List<DbSelectAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfSelectedOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedOptions");
          final List<DbSelectAnswer> _result = new ArrayList<DbSelectAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbSelectAnswer _item;
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final Set<String> _tmpSelectedOptions;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSelectedOptions);
            _tmpSelectedOptions = __setConverter.fromString(_tmp);
            _item = new DbSelectAnswer(_tmpQuestionId,_tmpInspectionId,_tmpSelectedOptions);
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

  // Returns every text answer stored for one inspection, re-emitted whenever user_text_answers
  // changes.
  @Override
  public Observable<List<DbTextAnswer>> getTextAnswersByInspectionId(final String inspectionId) {
    final String _sql = "SELECT * FROM user_text_answers WHERE inspectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"user_text_answers"}, new Callable<List<DbTextAnswer>>() {
      @Override
      public List<DbTextAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final List<DbTextAnswer> _result = new ArrayList<DbTextAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbTextAnswer _item;
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            _item = new DbTextAnswer(_tmpQuestionId,_tmpInspectionId,_tmpAnswer);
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

  // Returns text answers for the questions of one section, across all inspections, and watches
  // both the answer table and questions.
  @Override
  public Observable<List<DbTextAnswer>> getTextAnswersBySectionId(final String sectionId) {
    final String _sql = "SELECT * FROM user_text_answers WHERE questionId IN (SELECT id FROM questions WHERE questions.sectionId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"user_text_answers","questions"}, new Callable<List<DbTextAnswer>>() {
      @Override
      public List<DbTextAnswer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfInspectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "inspectionId");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final List<DbTextAnswer> _result = new ArrayList<DbTextAnswer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DbTextAnswer _item;
            final String _tmpQuestionId;
            _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            final String _tmpInspectionId;
            _tmpInspectionId = _cursor.getString(_cursorIndexOfInspectionId);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            _item = new DbTextAnswer(_tmpQuestionId,_tmpInspectionId,_tmpAnswer);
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

  // Returns all photo answers in the table, for every inspection, with no filter.
  @Override
  public Observable<List<DbPhotoAnswer>> getPhotoAnswers() {
    final String _sql = "SELECT * FROM user_file_answers";
    // The query is sized for zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any change to user_file_answers, such as a call to updatePhotoAnswerFileId, re-runs this
    // query and emits the whole table again.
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
          while (_cursor.moveToNext()) {
            final DbPhotoAnswer _item;
            final String _tmpQuestionId;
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

  // Returns one inspection's photo answers. A null id matches no rows and yields empty lists.
  @Override
  public Observable<List<DbPhotoAnswer>> getPhotoAnswersByInspectionId(final String inspectionId) {
    final String _sql = "SELECT * FROM user_file_answers WHERE inspectionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inspectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inspectionId);
    }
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
          while (_cursor.moveToNext()) {
            final DbPhotoAnswer _item;
            final String _tmpQuestionId;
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

  // Returns photo answers for one section's questions across all inspections, watching both the
  // answer table and questions.
  @Override
  public Observable<List<DbPhotoAnswer>> getPhotoAnswersBySectionId(final String sectionId) {
    // Uses the same subquery pattern as the date, select and text answer section readers.
    final String _sql = "SELECT * FROM user_file_answers WHERE questionId IN (SELECT id FROM questions WHERE questions.sectionId = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sectionId);
    }
    return RxRoom.createObservable(__db, false, new String[]{"user_file_answers","questions"}, new Callable<List<DbPhotoAnswer>>() {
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
          while (_cursor.moveToNext()) {
            final DbPhotoAnswer _item;
            final String _tmpQuestionId;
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

  // The empty list tells Room that this DAO needs no converter instances supplied from outside,
  // since both converters are created by the field initializers above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
