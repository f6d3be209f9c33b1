package teams

/** The same interactor under the name the sign-up presenter imports. */
typealias TeamPendingActionInteractor = team.TeamPendingActionInteractor
