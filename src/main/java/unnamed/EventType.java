package unnamed;

/** The kinds of prompt-cache log events. */
public enum EventType {
    SAPI_PROMPT_CACHE_CREATION_INFERENCE,
    SAPI_PROMPT_CACHE_CREATION_CREATE,
    SAPI_PROMPT_CACHE_CREATION_CLOSE
}
