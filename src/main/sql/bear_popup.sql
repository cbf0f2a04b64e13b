-- Account database of the app (see src/main/resources/jdbc.properties), for MariaDB/MySQL.
-- Run as the server's admin: mysql < src/main/sql/bear_popup.sql
CREATE DATABASE IF NOT EXISTS bear_popup CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'bear'@'localhost' IDENTIFIED BY 'bear_pwd';
CREATE USER IF NOT EXISTS 'bear'@'127.0.0.1' IDENTIFIED BY 'bear_pwd';
GRANT ALL PRIVILEGES ON bear_popup.* TO 'bear'@'localhost';
GRANT ALL PRIVILEGES ON bear_popup.* TO 'bear'@'127.0.0.1';
USE bear_popup;

-- Registered accounts; log_device counts the devices logged in.
CREATE TABLE IF NOT EXISTS bear_id (
  bear_id INT AUTO_INCREMENT PRIMARY KEY,
  username VARCHAR(32) NOT NULL UNIQUE,
  pwd VARCHAR(32) NOT NULL,
  orders_num VARCHAR(64) NOT NULL,
  log_state INT NOT NULL DEFAULT 0,
  log_device INT NOT NULL DEFAULT 0
);

-- Purchase orders not yet used for a registration.
CREATE TABLE IF NOT EXISTS orders (
  orders_num VARCHAR(64) PRIMARY KEY
);

-- The latest app version (row id 1).
CREATE TABLE IF NOT EXISTS updation (
  id INT PRIMARY KEY,
  title VARCHAR(255),
  content TEXT,
  version INT
);
