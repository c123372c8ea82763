package com.stream.sportshd.cricketswitch.repository.model.leagues

/**
 * A named subclass lets a JSON array parse without a generic type token.
 */
class Leagues : ArrayList<LeaguesItem>()
