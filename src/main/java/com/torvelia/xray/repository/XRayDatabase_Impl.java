package com.torvelia.xray.repository;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class XRayDatabase_Impl extends XRayDatabase {
  private volatile InspectionDao _inspectionDao;

  private volatile SyncedEntityDao _syncedEntityDao;

  private volatile TaskDao _taskDao;

  private volatile UserInputDao _userInputDao;

  private volatile UserDao _userDao;

  private volatile BranchDao _branchDao;

  private volatile RecheckDao _recheckDao;

  private volatile CancelReasonDao _cancelReasonDao;

  private volatile QuestionDao _questionDao;

  private volatile ViewedEntityDao _viewedEntityDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(64, "21a03fefecd42f5ba3880e98a6bac778", "090ee96ef213b835803fe952d7c0ad0a") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `inspection` (`id` TEXT NOT NULL, `createdAtMillis` INTEGER NOT NULL, `state` INTEGER NOT NULL, `formId` TEXT NOT NULL, `cancelReasonId` TEXT, `title` TEXT NOT NULL, `branchId` TEXT NOT NULL, `dueByMillis` INTEGER NOT NULL, `customFields` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `synced_entity` (`id` TEXT NOT NULL, `modified_at_millis` INTEGER NOT NULL, `synced_at_millis` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `task` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `created_at` INTEGER NOT NULL, `due_by` INTEGER NOT NULL, `executed_at` INTEGER, `state` INTEGER NOT NULL, `branch_id` TEXT NOT NULL, `executor_id` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_photo_answer` (`question_id` TEXT NOT NULL, `file_id` TEXT NOT NULL, `local_path` TEXT, `uri` TEXT, PRIMARY KEY(`question_id`, `file_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_text_answer` (`question_id` TEXT NOT NULL, `comment` TEXT NOT NULL, PRIMARY KEY(`question_id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `role` INTEGER NOT NULL, `photo` TEXT, `phone` TEXT NOT NULL, `branch_id` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `branches` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rechecks` (`recheckId` TEXT NOT NULL, `taskId` TEXT NOT NULL, `originalTaskId` TEXT NOT NULL, `branchId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `executorId` TEXT NOT NULL, `state` INTEGER NOT NULL, `createdAtMillis` INTEGER NOT NULL, `dueBy` INTEGER NOT NULL, `customFields` TEXT NOT NULL, PRIMARY KEY(`recheckId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recheck_tasks` (`taskId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `createdAtMillis` INTEGER NOT NULL, `dueByMillis` INTEGER NOT NULL, `executedAtMillis` INTEGER, `state` INTEGER NOT NULL, `branchId` TEXT NOT NULL, `executorId` TEXT, PRIMARY KEY(`taskId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rechecks_history` (`recheckId` TEXT NOT NULL, `rechecksHistory` TEXT NOT NULL, `tasksHistory` TEXT NOT NULL, PRIMARY KEY(`recheckId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cancelReasons` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `questions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `hintTitle` TEXT NOT NULL, `hint` TEXT, `hintImageUrls` TEXT, `sectionId` TEXT NOT NULL, `requiresFile` INTEGER, `requiresComment` INTEGER, `isMultiSelect` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `question_sections` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sections_to_inspections` (`inspectionId` TEXT NOT NULL, `sectionId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`inspectionId`, `sectionId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `question_options` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `questionId` TEXT NOT NULL, `requiresTask` INTEGER NOT NULL, `taskName` TEXT, `taskBody` TEXT, PRIMARY KEY(`id`, `name`, `questionId`), FOREIGN KEY(`questionId`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_question_options_questionId` ON `question_options` (`questionId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_select_answers` (`questionId` TEXT NOT NULL, `inspectionId` TEXT NOT NULL, `selectedOptions` TEXT NOT NULL, PRIMARY KEY(`questionId`, `inspectionId`), FOREIGN KEY(`inspectionId`) REFERENCES `inspection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_select_answers_inspectionId` ON `user_select_answers` (`inspectionId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_text_answers` (`questionId` TEXT NOT NULL, `inspectionId` TEXT NOT NULL, `answer` TEXT NOT NULL, PRIMARY KEY(`questionId`, `inspectionId`), FOREIGN KEY(`inspectionId`) REFERENCES `inspection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_text_answers_inspectionId` ON `user_text_answers` (`inspectionId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_date_answers` (`questionId` TEXT NOT NULL, `inspectionId` TEXT NOT NULL, `dateMillis` INTEGER NOT NULL, PRIMARY KEY(`questionId`, `inspectionId`), FOREIGN KEY(`inspectionId`) REFERENCES `inspection`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`questionId`) REFERENCES `questions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_user_date_answers_inspectionId` ON `user_date_answers` (`inspectionId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_file_answers` (`questionId` TEXT NOT NULL, `inspectionId` TEXT NOT NULL, `name` TEXT NOT NULL, `localPath` TEXT, `fileId` TEXT, `url` TEXT, PRIMARY KEY(`questionId`, `inspectionId`, `name`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `viewed` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21a03fefecd42f5ba3880e98a6bac778')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `inspection`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `synced_entity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `task`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_photo_answer`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_text_answer`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `branches`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rechecks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recheck_tasks`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rechecks_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cancelReasons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `questions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `question_sections`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sections_to_inspections`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `question_options`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_select_answers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_text_answers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_date_answers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_file_answers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `viewed`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsInspection = new HashMap<String, TableInfo.Column>(9);
        _columnsInspection.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("formId", new TableInfo.Column("formId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("cancelReasonId", new TableInfo.Column("cancelReasonId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("branchId", new TableInfo.Column("branchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("dueByMillis", new TableInfo.Column("dueByMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInspection.put("customFields", new TableInfo.Column("customFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysInspection = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesInspection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInspection = new TableInfo("inspection", _columnsInspection, _foreignKeysInspection, _indicesInspection);
        final TableInfo _existingInspection = TableInfo.read(connection, "inspection");
        if (!_infoInspection.equals(_existingInspection)) {
          return new RoomOpenDelegate.ValidationResult(false, "inspection(com.torvelia.xray.repository.DbInspection).\n"
                  + " Expected:\n" + _infoInspection + "\n"
                  + " Found:\n" + _existingInspection);
        }
        final Map<String, TableInfo.Column> _columnsSyncedEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncedEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncedEntity.put("modified_at_millis", new TableInfo.Column("modified_at_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncedEntity.put("synced_at_millis", new TableInfo.Column("synced_at_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSyncedEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSyncedEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncedEntity = new TableInfo("synced_entity", _columnsSyncedEntity, _foreignKeysSyncedEntity, _indicesSyncedEntity);
        final TableInfo _existingSyncedEntity = TableInfo.read(connection, "synced_entity");
        if (!_infoSyncedEntity.equals(_existingSyncedEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "synced_entity(com.torvelia.xray.repository.DbSyncedEntity).\n"
                  + " Expected:\n" + _infoSyncedEntity + "\n"
                  + " Found:\n" + _existingSyncedEntity);
        }
        final Map<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(9);
        _columnsTask.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("due_by", new TableInfo.Column("due_by", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("executed_at", new TableInfo.Column("executed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("branch_id", new TableInfo.Column("branch_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("executor_id", new TableInfo.Column("executor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(connection, "task");
        if (!_infoTask.equals(_existingTask)) {
          return new RoomOpenDelegate.ValidationResult(false, "task(com.torvelia.xray.repository.DbTask).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        final Map<String, TableInfo.Column> _columnsUserPhotoAnswer = new HashMap<String, TableInfo.Column>(4);
        _columnsUserPhotoAnswer.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPhotoAnswer.put("file_id", new TableInfo.Column("file_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPhotoAnswer.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPhotoAnswer.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserPhotoAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserPhotoAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPhotoAnswer = new TableInfo("user_photo_answer", _columnsUserPhotoAnswer, _foreignKeysUserPhotoAnswer, _indicesUserPhotoAnswer);
        final TableInfo _existingUserPhotoAnswer = TableInfo.read(connection, "user_photo_answer");
        if (!_infoUserPhotoAnswer.equals(_existingUserPhotoAnswer)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_photo_answer(com.torvelia.xray.repository.DbUserPhotoAnswer).\n"
                  + " Expected:\n" + _infoUserPhotoAnswer + "\n"
                  + " Found:\n" + _existingUserPhotoAnswer);
        }
        final Map<String, TableInfo.Column> _columnsUserTextAnswer = new HashMap<String, TableInfo.Column>(2);
        _columnsUserTextAnswer.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTextAnswer.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserTextAnswer = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserTextAnswer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTextAnswer = new TableInfo("user_text_answer", _columnsUserTextAnswer, _foreignKeysUserTextAnswer, _indicesUserTextAnswer);
        final TableInfo _existingUserTextAnswer = TableInfo.read(connection, "user_text_answer");
        if (!_infoUserTextAnswer.equals(_existingUserTextAnswer)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_text_answer(com.torvelia.xray.repository.DbUserTextAnswer).\n"
                  + " Expected:\n" + _infoUserTextAnswer + "\n"
                  + " Found:\n" + _existingUserTextAnswer);
        }
        final Map<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("branch_id", new TableInfo.Column("branch_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(connection, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenDelegate.ValidationResult(false, "user(com.torvelia.xray.repository.DbUser).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final Map<String, TableInfo.Column> _columnsBranches = new HashMap<String, TableInfo.Column>(2);
        _columnsBranches.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranches.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBranches = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBranches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranches = new TableInfo("branches", _columnsBranches, _foreignKeysBranches, _indicesBranches);
        final TableInfo _existingBranches = TableInfo.read(connection, "branches");
        if (!_infoBranches.equals(_existingBranches)) {
          return new RoomOpenDelegate.ValidationResult(false, "branches(com.torvelia.xray.repository.DbBranch).\n"
                  + " Expected:\n" + _infoBranches + "\n"
                  + " Found:\n" + _existingBranches);
        }
        final Map<String, TableInfo.Column> _columnsRechecks = new HashMap<String, TableInfo.Column>(11);
        _columnsRechecks.put("recheckId", new TableInfo.Column("recheckId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("originalTaskId", new TableInfo.Column("originalTaskId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("branchId", new TableInfo.Column("branchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("executorId", new TableInfo.Column("executorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("dueBy", new TableInfo.Column("dueBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecks.put("customFields", new TableInfo.Column("customFields", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRechecks = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRechecks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRechecks = new TableInfo("rechecks", _columnsRechecks, _foreignKeysRechecks, _indicesRechecks);
        final TableInfo _existingRechecks = TableInfo.read(connection, "rechecks");
        if (!_infoRechecks.equals(_existingRechecks)) {
          return new RoomOpenDelegate.ValidationResult(false, "rechecks(com.torvelia.xray.repository.DbRecheck).\n"
                  + " Expected:\n" + _infoRechecks + "\n"
                  + " Found:\n" + _existingRechecks);
        }
        final Map<String, TableInfo.Column> _columnsRecheckTasks = new HashMap<String, TableInfo.Column>(9);
        _columnsRecheckTasks.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("createdAtMillis", new TableInfo.Column("createdAtMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("dueByMillis", new TableInfo.Column("dueByMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("executedAtMillis", new TableInfo.Column("executedAtMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("branchId", new TableInfo.Column("branchId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecheckTasks.put("executorId", new TableInfo.Column("executorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRecheckTasks = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRecheckTasks = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecheckTasks = new TableInfo("recheck_tasks", _columnsRecheckTasks, _foreignKeysRecheckTasks, _indicesRecheckTasks);
        final TableInfo _existingRecheckTasks = TableInfo.read(connection, "recheck_tasks");
        if (!_infoRecheckTasks.equals(_existingRecheckTasks)) {
          return new RoomOpenDelegate.ValidationResult(false, "recheck_tasks(com.torvelia.xray.repository.DbRecheckTask).\n"
                  + " Expected:\n" + _infoRecheckTasks + "\n"
                  + " Found:\n" + _existingRecheckTasks);
        }
        final Map<String, TableInfo.Column> _columnsRechecksHistory = new HashMap<String, TableInfo.Column>(3);
        _columnsRechecksHistory.put("recheckId", new TableInfo.Column("recheckId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecksHistory.put("rechecksHistory", new TableInfo.Column("rechecksHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRechecksHistory.put("tasksHistory", new TableInfo.Column("tasksHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRechecksHistory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRechecksHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRechecksHistory = new TableInfo("rechecks_history", _columnsRechecksHistory, _foreignKeysRechecksHistory, _indicesRechecksHistory);
        final TableInfo _existingRechecksHistory = TableInfo.read(connection, "rechecks_history");
        if (!_infoRechecksHistory.equals(_existingRechecksHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "rechecks_history(com.torvelia.xray.repository.DbRecheckHistory).\n"
                  + " Expected:\n" + _infoRechecksHistory + "\n"
                  + " Found:\n" + _existingRechecksHistory);
        }
        final Map<String, TableInfo.Column> _columnsCancelReasons = new HashMap<String, TableInfo.Column>(2);
        _columnsCancelReasons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCancelReasons.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCancelReasons = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCancelReasons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCancelReasons = new TableInfo("cancelReasons", _columnsCancelReasons, _foreignKeysCancelReasons, _indicesCancelReasons);
        final TableInfo _existingCancelReasons = TableInfo.read(connection, "cancelReasons");
        if (!_infoCancelReasons.equals(_existingCancelReasons)) {
          return new RoomOpenDelegate.ValidationResult(false, "cancelReasons(com.torvelia.xray.repository.DbCancelReason).\n"
                  + " Expected:\n" + _infoCancelReasons + "\n"
                  + " Found:\n" + _existingCancelReasons);
        }
        final Map<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(9);
        _columnsQuestions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("hintTitle", new TableInfo.Column("hintTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("hintImageUrls", new TableInfo.Column("hintImageUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("requiresFile", new TableInfo.Column("requiresFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("requiresComment", new TableInfo.Column("requiresComment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestions.put("isMultiSelect", new TableInfo.Column("isMultiSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(connection, "questions");
        if (!_infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenDelegate.ValidationResult(false, "questions(com.torvelia.xray.repository.DbQuestion).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final Map<String, TableInfo.Column> _columnsQuestionSections = new HashMap<String, TableInfo.Column>(3);
        _columnsQuestionSections.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSections.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionSections.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuestionSections = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQuestionSections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionSections = new TableInfo("question_sections", _columnsQuestionSections, _foreignKeysQuestionSections, _indicesQuestionSections);
        final TableInfo _existingQuestionSections = TableInfo.read(connection, "question_sections");
        if (!_infoQuestionSections.equals(_existingQuestionSections)) {
          return new RoomOpenDelegate.ValidationResult(false, "question_sections(com.torvelia.xray.repository.DbSection).\n"
                  + " Expected:\n" + _infoQuestionSections + "\n"
                  + " Found:\n" + _existingQuestionSections);
        }
        final Map<String, TableInfo.Column> _columnsSectionsToInspections = new HashMap<String, TableInfo.Column>(3);
        _columnsSectionsToInspections.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionsToInspections.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectionsToInspections.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSectionsToInspections = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSectionsToInspections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectionsToInspections = new TableInfo("sections_to_inspections", _columnsSectionsToInspections, _foreignKeysSectionsToInspections, _indicesSectionsToInspections);
        final TableInfo _existingSectionsToInspections = TableInfo.read(connection, "sections_to_inspections");
        if (!_infoSectionsToInspections.equals(_existingSectionsToInspections)) {
          return new RoomOpenDelegate.ValidationResult(false, "sections_to_inspections(com.torvelia.xray.repository.DbSectionToInspectionId).\n"
                  + " Expected:\n" + _infoSectionsToInspections + "\n"
                  + " Found:\n" + _existingSectionsToInspections);
        }
        final Map<String, TableInfo.Column> _columnsQuestionOptions = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestionOptions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionOptions.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionOptions.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionOptions.put("requiresTask", new TableInfo.Column("requiresTask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionOptions.put("taskName", new TableInfo.Column("taskName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionOptions.put("taskBody", new TableInfo.Column("taskBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQuestionOptions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysQuestionOptions.add(new TableInfo.ForeignKey("questions", "CASCADE", "NO ACTION", Arrays.asList("questionId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesQuestionOptions = new HashSet<TableInfo.Index>(1);
        _indicesQuestionOptions.add(new TableInfo.Index("index_question_options_questionId", false, Arrays.asList("questionId"), Arrays.asList("ASC")));
        final TableInfo _infoQuestionOptions = new TableInfo("question_options", _columnsQuestionOptions, _foreignKeysQuestionOptions, _indicesQuestionOptions);
        final TableInfo _existingQuestionOptions = TableInfo.read(connection, "question_options");
        if (!_infoQuestionOptions.equals(_existingQuestionOptions)) {
          return new RoomOpenDelegate.ValidationResult(false, "question_options(com.torvelia.xray.repository.DbAnswerOption).\n"
                  + " Expected:\n" + _infoQuestionOptions + "\n"
                  + " Found:\n" + _existingQuestionOptions);
        }
        final Map<String, TableInfo.Column> _columnsUserSelectAnswers = new HashMap<String, TableInfo.Column>(3);
        _columnsUserSelectAnswers.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSelectAnswers.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSelectAnswers.put("selectedOptions", new TableInfo.Column("selectedOptions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserSelectAnswers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserSelectAnswers.add(new TableInfo.ForeignKey("inspection", "CASCADE", "NO ACTION", Arrays.asList("inspectionId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesUserSelectAnswers = new HashSet<TableInfo.Index>(1);
        _indicesUserSelectAnswers.add(new TableInfo.Index("index_user_select_answers_inspectionId", false, Arrays.asList("inspectionId"), Arrays.asList("ASC")));
        final TableInfo _infoUserSelectAnswers = new TableInfo("user_select_answers", _columnsUserSelectAnswers, _foreignKeysUserSelectAnswers, _indicesUserSelectAnswers);
        final TableInfo _existingUserSelectAnswers = TableInfo.read(connection, "user_select_answers");
        if (!_infoUserSelectAnswers.equals(_existingUserSelectAnswers)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_select_answers(com.torvelia.xray.repository.DbSelectAnswer).\n"
                  + " Expected:\n" + _infoUserSelectAnswers + "\n"
                  + " Found:\n" + _existingUserSelectAnswers);
        }
        final Map<String, TableInfo.Column> _columnsUserTextAnswers = new HashMap<String, TableInfo.Column>(3);
        _columnsUserTextAnswers.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTextAnswers.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTextAnswers.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserTextAnswers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserTextAnswers.add(new TableInfo.ForeignKey("inspection", "CASCADE", "NO ACTION", Arrays.asList("inspectionId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesUserTextAnswers = new HashSet<TableInfo.Index>(1);
        _indicesUserTextAnswers.add(new TableInfo.Index("index_user_text_answers_inspectionId", false, Arrays.asList("inspectionId"), Arrays.asList("ASC")));
        final TableInfo _infoUserTextAnswers = new TableInfo("user_text_answers", _columnsUserTextAnswers, _foreignKeysUserTextAnswers, _indicesUserTextAnswers);
        final TableInfo _existingUserTextAnswers = TableInfo.read(connection, "user_text_answers");
        if (!_infoUserTextAnswers.equals(_existingUserTextAnswers)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_text_answers(com.torvelia.xray.repository.DbTextAnswer).\n"
                  + " Expected:\n" + _infoUserTextAnswers + "\n"
                  + " Found:\n" + _existingUserTextAnswers);
        }
        final Map<String, TableInfo.Column> _columnsUserDateAnswers = new HashMap<String, TableInfo.Column>(3);
        _columnsUserDateAnswers.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDateAnswers.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDateAnswers.put("dateMillis", new TableInfo.Column("dateMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserDateAnswers = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysUserDateAnswers.add(new TableInfo.ForeignKey("inspection", "CASCADE", "NO ACTION", Arrays.asList("inspectionId"), Arrays.asList("id")));
        _foreignKeysUserDateAnswers.add(new TableInfo.ForeignKey("questions", "CASCADE", "NO ACTION", Arrays.asList("questionId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesUserDateAnswers = new HashSet<TableInfo.Index>(1);
        _indicesUserDateAnswers.add(new TableInfo.Index("index_user_date_answers_inspectionId", false, Arrays.asList("inspectionId"), Arrays.asList("ASC")));
        final TableInfo _infoUserDateAnswers = new TableInfo("user_date_answers", _columnsUserDateAnswers, _foreignKeysUserDateAnswers, _indicesUserDateAnswers);
        final TableInfo _existingUserDateAnswers = TableInfo.read(connection, "user_date_answers");
        if (!_infoUserDateAnswers.equals(_existingUserDateAnswers)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_date_answers(com.torvelia.xray.repository.DbDateAnswer).\n"
                  + " Expected:\n" + _infoUserDateAnswers + "\n"
                  + " Found:\n" + _existingUserDateAnswers);
        }
        final Map<String, TableInfo.Column> _columnsUserFileAnswers = new HashMap<String, TableInfo.Column>(6);
        _columnsUserFileAnswers.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFileAnswers.put("inspectionId", new TableInfo.Column("inspectionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFileAnswers.put("name", new TableInfo.Column("name", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFileAnswers.put("localPath", new TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFileAnswers.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFileAnswers.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserFileAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserFileAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserFileAnswers = new TableInfo("user_file_answers", _columnsUserFileAnswers, _foreignKeysUserFileAnswers, _indicesUserFileAnswers);
        final TableInfo _existingUserFileAnswers = TableInfo.read(connection, "user_file_answers");
        if (!_infoUserFileAnswers.equals(_existingUserFileAnswers)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_file_answers(com.torvelia.xray.repository.DbPhotoAnswer).\n"
                  + " Expected:\n" + _infoUserFileAnswers + "\n"
                  + " Found:\n" + _existingUserFileAnswers);
        }
        final Map<String, TableInfo.Column> _columnsViewed = new HashMap<String, TableInfo.Column>(1);
        _columnsViewed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysViewed = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesViewed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewed = new TableInfo("viewed", _columnsViewed, _foreignKeysViewed, _indicesViewed);
        final TableInfo _existingViewed = TableInfo.read(connection, "viewed");
        if (!_infoViewed.equals(_existingViewed)) {
          return new RoomOpenDelegate.ValidationResult(false, "viewed(com.torvelia.xray.repository.DbViewedEntity).\n"
                  + " Expected:\n" + _infoViewed + "\n"
                  + " Found:\n" + _existingViewed);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "inspection", "synced_entity", "task", "user_photo_answer", "user_text_answer", "user", "branches", "rechecks", "recheck_tasks", "rechecks_history", "cancelReasons", "questions", "question_sections", "sections_to_inspections", "question_options", "user_select_answers", "user_text_answers", "user_date_answers", "user_file_answers", "viewed");
  }

  @Override
  public void clearAllTables() {
    super.performClear(true, "inspection", "synced_entity", "task", "user_photo_answer", "user_text_answer", "user", "branches", "rechecks", "recheck_tasks", "rechecks_history", "cancelReasons", "questions", "question_sections", "sections_to_inspections", "question_options", "user_select_answers", "user_text_answers", "user_date_answers", "user_file_answers", "viewed");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(InspectionDao.class, InspectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncedEntityDao.class, SyncedEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TaskDao.class, TaskDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInputDao.class, UserInputDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BranchDao.class, BranchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecheckDao.class, RecheckDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CancelReasonDao.class, CancelReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ViewedEntityDao.class, ViewedEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public InspectionDao inspections() {
    if (_inspectionDao != null) {
      return _inspectionDao;
    } else {
      synchronized(this) {
        if(_inspectionDao == null) {
          _inspectionDao = new InspectionDao_Impl(this);
        }
        return _inspectionDao;
      }
    }
  }

  @Override
  public SyncedEntityDao syncedEntities() {
    if (_syncedEntityDao != null) {
      return _syncedEntityDao;
    } else {
      synchronized(this) {
        if(_syncedEntityDao == null) {
          _syncedEntityDao = new SyncedEntityDao_Impl(this);
        }
        return _syncedEntityDao;
      }
    }
  }

  @Override
  public TaskDao tasks() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public UserInputDao userInput() {
    if (_userInputDao != null) {
      return _userInputDao;
    } else {
      synchronized(this) {
        if(_userInputDao == null) {
          _userInputDao = new UserInputDao_Impl(this);
        }
        return _userInputDao;
      }
    }
  }

  @Override
  public UserDao users() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public BranchDao branches() {
    if (_branchDao != null) {
      return _branchDao;
    } else {
      synchronized(this) {
        if(_branchDao == null) {
          _branchDao = new BranchDao_Impl(this);
        }
        return _branchDao;
      }
    }
  }

  @Override
  public RecheckDao rechecks() {
    if (_recheckDao != null) {
      return _recheckDao;
    } else {
      synchronized(this) {
        if(_recheckDao == null) {
          _recheckDao = new RecheckDao_Impl(this);
        }
        return _recheckDao;
      }
    }
  }

  @Override
  public CancelReasonDao cancelReasons() {
    if (_cancelReasonDao != null) {
      return _cancelReasonDao;
    } else {
      synchronized(this) {
        if(_cancelReasonDao == null) {
          _cancelReasonDao = new CancelReasonDao_Impl(this);
        }
        return _cancelReasonDao;
      }
    }
  }

  @Override
  public QuestionDao questions() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  @Override
  public ViewedEntityDao viewedEntities() {
    if (_viewedEntityDao != null) {
      return _viewedEntityDao;
    } else {
      synchronized(this) {
        if(_viewedEntityDao == null) {
          _viewedEntityDao = new ViewedEntityDao_Impl(this);
        }
        return _viewedEntityDao;
      }
    }
  }
}
