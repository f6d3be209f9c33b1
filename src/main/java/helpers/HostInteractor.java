package helpers;

/** The snippets list's access to hosts, kept by the screen beside its snippet interactor. */
public class HostInteractor {
}
