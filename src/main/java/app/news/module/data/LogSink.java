package app.news.module.data;

import e.v.a.k.e_2;

/**
 * Declares no members, so any LogSink can be passed where e_2 is expected.
 */
public interface LogSink extends e_2 {}
