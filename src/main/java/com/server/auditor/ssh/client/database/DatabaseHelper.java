/*
 * Opens one SQLite database file and creates its tables from the SCHEMA statements the first time
 * the file is made. A single static helper is shared. init builds a new helper only when none
 * exists or the stored one was made for a different application context. getInstance hands back
 * whatever init last stored and throws before the first init. The adapters reach the database
 * through getInstance().getWritableDatabase(), so init has to run before any adapter call.
 * onCreate runs every statement in array order, while onUpgrade does nothing, so the tables only
 * ever take the shape written in SCHEMA.
 */
package com.server.auditor.ssh.client.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one SQLite database and its schema. The Application calls {@link #init(Context)} once
 * at start; the adapters and the AppDatabase DAOs then share {@link #getInstance()}.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper, which keeps the file in the application's databases
     * directory. Changing it points the app at a new, empty file; rows in the file under the old
     * name are left behind and never read.
     */
    public static final String DATABASE_NAME = "vault.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file when the database
     * is first opened. A file with no version gets onCreate; a stored version lower than this gets
     * onUpgrade(old, new); a stored version higher than this makes the default onDowngrade throw.
     * Raising it therefore only changes existing tables if onUpgrade is given steps for the new
     * version.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * The schema: one table per synced model (each with the local id, the id on the server, the
     * sync status, the vault key id and the shared flag), then the vaults and the connection
     * history behind the AppDatabase DAOs.
     */
    static final String[] SCHEMA = {
            "CREATE TABLE host_groups ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " title TEXT,"
                    + " parent_group_id INTEGER,"
                    + " ssh_config_id INTEGER,"
                    + " telnet_config_id INTEGER,"
                    + " credentials_mode TEXT"
                    + ");",
            "CREATE TABLE hosts ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " title TEXT,"
                    + " address TEXT,"
                    + " group_id INTEGER,"
                    + " ssh_config_id INTEGER,"
                    + " telnet_config_id INTEGER,"
                    + " local_config_id INTEGER,"
                    + " backspace_type INTEGER,"
                    + " os_model_type TEXT,"
                    + " credentials_mode TEXT,"
                    + " interaction_date TEXT"
                    + ");",
            "CREATE TABLE ssh_keys ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " label TEXT,"
                    + " passphrase TEXT,"
                    + " private_key TEXT,"
                    + " public_key TEXT,"
                    + " key_type TEXT,"
                    + " created_at TEXT,"
                    + " biometric_alias TEXT"
                    + ");",
            "CREATE TABLE identities ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " username TEXT,"
                    + " password TEXT,"
                    + " title TEXT,"
                    + " ssh_key_id INTEGER,"
                    + " biometric_key_id INTEGER,"
                    + " visible INTEGER NOT NULL DEFAULT 0"
                    + ");",
            "CREATE TABLE port_forwarding_rules ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " host_id INTEGER NOT NULL DEFAULT 0,"
                    + " type TEXT,"
                    + " bound_address TEXT,"
                    + " local_port INTEGER NOT NULL DEFAULT 0,"
                    + " host TEXT,"
                    + " remote_port INTEGER NOT NULL DEFAULT 0,"
                    + " label TEXT"
                    + ");",
            "CREATE TABLE snippets ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " title TEXT,"
                    + " expression TEXT,"
                    + " package_id INTEGER,"
                    + " script_structure TEXT,"
                    + " close_after_run_default INTEGER"
                    + ");",
            "CREATE TABLE tags ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " title TEXT"
                    + ");",
            "CREATE TABLE tag_hosts ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " tag_id INTEGER NOT NULL DEFAULT 0,"
                    + " host_id INTEGER NOT NULL DEFAULT 0"
                    + ");",
            "CREATE TABLE known_hosts ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " hostname TEXT,"
                    + " public_key TEXT"
                    + ");",
            "CREATE TABLE proxies ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " type TEXT,"
                    + " host TEXT,"
                    + " port INTEGER NOT NULL DEFAULT 0,"
                    + " identity_id INTEGER"
                    + ");",
            "CREATE TABLE chain_hosts ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " ssh_config_id INTEGER,"
                    + " hosts TEXT"
                    + ");",
            "CREATE TABLE snippet_hosts ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " snippet_id INTEGER NOT NULL DEFAULT 0,"
                    + " host_id INTEGER"
                    + ");",
            "CREATE TABLE snippet_packages ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " label TEXT"
                    + ");",
            "CREATE TABLE ssh_certificates ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " material TEXT,"
                    + " ssh_key_id INTEGER"
                    + ");",
            "CREATE TABLE ssh_config_identities ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " ssh_config_id INTEGER,"
                    + " identity_id INTEGER"
                    + ");",
            "CREATE TABLE telnet_config_identities ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " telnet_config_id INTEGER,"
                    + " identity_id INTEGER"
                    + ");",
            "CREATE TABLE shared_telnet_config_identities ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " telnet_config_id INTEGER,"
                    + " identity_id INTEGER"
                    + ");",
            "CREATE TABLE shared_ssh_config_identities ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " ssh_config_id INTEGER,"
                    + " identity_id INTEGER"
                    + ");",
            "CREATE TABLE ssh_configs ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " port INTEGER,"
                    + " color_scheme TEXT,"
                    + " charset TEXT,"
                    + " font_size INTEGER,"
                    + " identity_id INTEGER,"
                    + " proxy_id INTEGER,"
                    + " startup_snippet_id INTEGER,"
                    + " use_mosh INTEGER,"
                    + " mosh_server_command TEXT,"
                    + " use_agent_forwarding INTEGER,"
                    + " is_cursor_blink INTEGER,"
                    + " is_port_forwarding INTEGER,"
                    + " use_ssh_key INTEGER,"
                    + " keep_alive_packages INTEGER,"
                    + " environment_variables TEXT"
                    + ");",
            "CREATE TABLE telnet_configs ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " font_size INTEGER,"
                    + " port INTEGER,"
                    + " is_cursor_blink INTEGER,"
                    + " identity_id INTEGER,"
                    + " color_scheme TEXT,"
                    + " charset TEXT"
                    + ");",
            "CREATE TABLE local_configs ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " id_on_server INTEGER NOT NULL DEFAULT -1,"
                    + " status INTEGER NOT NULL DEFAULT 1,"
                    + " encrypted_with INTEGER,"
                    + " updated_at TEXT,"
                    + " is_shared INTEGER NOT NULL DEFAULT 0,"
                    + " local_shell_path TEXT,"
                    + " local_shell_argc TEXT,"
                    + " color_scheme TEXT,"
                    + " charset TEXT,"
                    + " font_size INTEGER,"
                    + " startup_snippet_id INTEGER"
                    + ");",
            "CREATE TABLE vaults ("
                    + " local_id INTEGER PRIMARY KEY,"
                    + " name TEXT NOT NULL,"
                    + " remote_id INTEGER NOT NULL,"
                    + " original_key INTEGER,"
                    + " role TEXT NOT NULL,"
                    + " is_default INTEGER NOT NULL DEFAULT 0,"
                    + " is_checked INTEGER NOT NULL DEFAULT 1"
                    + ");",
            "CREATE TABLE connections ("
                    + " _id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " key TEXT NOT NULL,"
                    + " host_id INTEGER,"
                    + " alias TEXT,"
                    + " host TEXT,"
                    + " uri TEXT NOT NULL,"
                    + " type TEXT NOT NULL,"
                    + " os_model_type TEXT,"
                    + " created_at TEXT,"
                    + " remote_id INTEGER,"
                    + " status INTEGER NOT NULL DEFAULT 0,"
                    + " last_used INTEGER NOT NULL,"
                    + " end_time INTEGER NOT NULL DEFAULT -1"
                    + ");",
    };

    /**
     * Written only inside the synchronized init. It is volatile so that getInstance, which takes
     * no lock, sees a helper that init stored on another thread.
     */
    private static volatile DatabaseHelper instance;

    /**
     * The application context this helper was built with. init compares it by reference to decide
     * whether this helper can be reused or must be replaced.
     */
    private final Context context;

    /**
     * Private, so helpers come only from init. init always passes DATABASE_NAME as the name, so
     * every helper opens the same file.
     */
    private DatabaseHelper(Context context, String name) {
        // The null cursor factory gives the platform's default cursors. The superclass constructor
        // does not open the file; that happens on the first getWritableDatabase or
        // getReadableDatabase call, and that is when onCreate or onUpgrade runs.
        super(context, name, null, DATABASE_VERSION);
        // Kept only for the reference check in init.
        this.context = context;
    }

    /**
     * Opens (creating on first use) the database for the application. Calling it again returns
     * the same helper, unless another Application (as each test has) calls it.
     */
    public static synchronized DatabaseHelper init(Context context) {
        // Takes the application context so that an Activity or Service passed in is not held by
        // the static field for the life of the process. It also means calls from different
        // components of the same app give the same context, and so the same helper.
        Context application = context.getApplicationContext();
        // Reference comparison. For example, the first call finds instance null and creates a
        // helper; a later call from the same Application finds the same context and reuses it; a
        // call from a new Application object replaces the stored helper, and getInstance then
        // returns only the new one.
        if (instance == null || instance.context != application) {
            // Creating the helper here is cheap because the file is not opened yet. Schema
            // creation waits for the first adapter that asks for the database.
            instance = new DatabaseHelper(application, DATABASE_NAME);
        }
        // Callers may keep this reference, but adapters do not; they fetch it again through
        // getInstance on every query.
        return instance;
    }

    /** The helper that {@link #init(Context)} made; throws when the Application has not called it. */
    public static DatabaseHelper getInstance() {
        // Reads the volatile field once into a local, so the null check and the return use the
        // same value even if init replaces the helper in between.
        DatabaseHelper helper = instance;
        // A null helper means init never ran in this process. Failing here gives a clear message
        // instead of a NullPointerException deep inside an adapter.
        if (helper == null) {
            // Unchecked exception: every adapter method that touches the database propagates it to
            // its caller when init was skipped.
            throw new IllegalStateException("DatabaseHelper.init(Context) has not been called");
        }
        // May be a helper whose file is not open yet. The adapters' getWritableDatabase call opens
        // it and runs onCreate if the file is new.
        return helper;
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no stored version yet, that is, on the
     * first open of a new file. It wraps the call in a transaction, so if any statement throws, no
     * table is kept, the version is not written, and the next open tries again from the start.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs the statements in array order. None of them declares a REFERENCES clause, so the
        // order does not matter for creation. A table appended to SCHEMA reaches only new files,
        // because this method never runs again for a file that already has a version.
        for (String statement : SCHEMA) {
            // execSQL runs a single statement per call, which is why the schema is kept as an
            // array of one CREATE TABLE string each rather than one joined script.
            db.execSQL(statement);
        }
    }

    /**
     * Called when DATABASE_VERSION is higher than the version stored in the file. With the empty
     * body, existing tables and rows stay exactly as they are while the stored version is raised
     * to the new number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
