package lo

/** The name the sign-in view model gives the team's pending-action interactor. */
typealias TeamPendingActionInteractor = team.TeamPendingActionInteractor
