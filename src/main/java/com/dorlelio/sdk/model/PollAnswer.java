package com.dorlelio.sdk.model;

/**
 * Gson model of one answer of a Poll. Polls are read as Question, so no caller reads this one; it
 * holds no fields and Gson produces an empty instance.
 */
public class PollAnswer {
}
