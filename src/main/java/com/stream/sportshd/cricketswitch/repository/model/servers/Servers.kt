package com.stream.sportshd.cricketswitch.repository.model.servers

/**
 * A named subclass lets a JSON array parse without a generic type token.
 */
class Servers : ArrayList<ServersItem>()
