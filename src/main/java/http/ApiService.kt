package http

/** What ApiClient builds: the one API interface, declared as AppApi. */
typealias ApiService = AppApi
