package listing;

/** Whether an SFTP pane lists the files whose names start with a dot. */
public enum HiddenFilesMode {
    Abc_show,
    Abc_hide,
    Size_show,
    Size_hide
}
