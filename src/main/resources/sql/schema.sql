-- drain_news: all tables and seed rows. Loaded by bin/db.
SET NAMES utf8mb4;

-- ========== upms: admins, roles, resources ==========
CREATE TABLE t_admin (
	admin_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	uname VARCHAR(64) NOT NULL UNIQUE,
	pwd VARCHAR(64),
	email VARCHAR(128),
	phone VARCHAR(32),
	name VARCHAR(64),
	type VARCHAR(4),
	status VARCHAR(4),
	supman VARCHAR(4)
);
CREATE TABLE t_role (
	role_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	role_name VARCHAR(64),
	role_sign VARCHAR(64)
);
CREATE TABLE t_user_role (
	id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_id BIGINT NOT NULL,
	role_id BIGINT NOT NULL
);
CREATE TABLE t_role_resource (
	id BIGINT PRIMARY KEY AUTO_INCREMENT,
	role_id BIGINT NOT NULL,
	res_id BIGINT NOT NULL
);
CREATE TABLE t_resource (
	id BIGINT PRIMARY KEY AUTO_INCREMENT,
	p_id BIGINT DEFAULT 0,
	name VARCHAR(64),
	res_sign VARCHAR(64),
	rtype VARCHAR(4),
	url VARCHAR(255)
);

-- ========== members ==========
CREATE TABLE t_member (
	host_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	uname VARCHAR(128) NOT NULL UNIQUE,
	pwd VARCHAR(64),
	nick VARCHAR(64),
	email VARCHAR(128),
	phone VARCHAR(32),
	status VARCHAR(4),
	auth VARCHAR(4),
	utype VARCHAR(4),
	logo VARCHAR(255),
	grade INT DEFAULT 0,
	create_time DATETIME
);

-- ========== site settings ==========
CREATE TABLE t_protal_config (
	config_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	site_name VARCHAR(128)
);

-- ========== seed rows ==========
-- admin / admin123 (pwd = SHA1)
INSERT INTO t_admin (admin_id, uname, pwd, email, phone, name, type, status, supman)
	VALUES (1, 'admin', 'f865b53623b121fd34ee5426c792e5c33af8c227', 'admin@mail.example', '13800000000', '管理员', '1', '1', '0');
INSERT INTO t_role (role_id, role_name, role_sign) VALUES (1, '管理员', 'admin'), (2, '商家', 'merchant');
INSERT INTO t_user_role (host_id, role_id) VALUES (1, 1);
INSERT INTO t_resource (id, p_id, name, res_sign, rtype, url) VALUES
	(1, 0, '系统资源', 'root', '0', ''),
	(2, 1, '系统管理', 'sys', '0', ''),
	(3, 2, '用户管理', 'sys_user', '1', '/user/list.shtml'),
	(4, 2, '角色管理', 'sys_role', '1', '/system/role/list.shtml'),
	(5, 2, '资源管理', 'sys_res', '1', '/system/resource/list.shtml'),
	(6, 2, '会员管理', 'sys_member', '1', '/user/memlist.shtml'),
	(7, 2, '修改密码', 'sys_pwd', '1', '/system/user/updatePassword.shtml'),
	(10, 1, '内容管理', 'cms', '0', ''),
	(11, 10, '文章管理', 'cms_article', '1', '/article/list.shtml'),
	(12, 10, '栏目管理', 'cms_board', '1', '/board/list.shtml'),
	(13, 10, '文件管理', 'cms_folder', '1', '/folder/list.shtml'),
	(14, 10, '活动管理', 'cms_event', '1', '/event/list.shtml'),
	(15, 10, '留言管理', 'cms_lvword', '1', '/leaveword/list.shtml'),
	(16, 10, '站点设置', 'cms_config', '1', '/protal/config.shtml'),
	(20, 1, '商城管理', 'ebus', '0', ''),
	(21, 20, '商品管理', 'ebus_prod', '1', '/prod/list.shtml'),
	(22, 20, '商品分类', 'ebus_type', '1', '/prod/type/list.shtml'),
	(23, 20, '商家管理', 'ebus_merch', '1', '/ebus/merchant/list.shtml'),
	(24, 20, '支付方式', 'ebus_pay', '1', '/paytype/list.shtml'),
	(25, 20, '订单管理', 'ebus_order', '1', '/order/list.shtml'),
	(30, 1, '租赁管理', 'rent', '0', ''),
	(31, 30, '租赁商品', 'rent_prod', '1', '/rent/prod/list.shtml');
INSERT INTO t_role_resource (role_id, res_id) SELECT 1, id FROM t_resource WHERE id > 1;
INSERT INTO t_role_resource (role_id, res_id) SELECT 2, id FROM t_resource WHERE id IN (20, 21, 25);
INSERT INTO t_protal_config (config_id, site_name) VALUES (1, '资讯平台');
