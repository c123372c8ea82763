package com.stream.sportshd.cricketswitch.repository.model.schedules

/**
 * A named subclass lets a JSON array parse without a generic type token.
 */
class Schedules : ArrayList<SchedulesItem>()
