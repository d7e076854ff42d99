CREATE TABLE IF NOT EXISTS item (
    id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    name       VARCHAR(64),
    is_deleted INT DEFAULT 0,
    creator    VARCHAR(64),
    modifier   VARCHAR(64)
);
