package vl

/** The name the sign-in view model gives the API's account calls (login, sign-up, e-mail check). */
typealias SyncRestApiDataSource = api.UserApiClient
