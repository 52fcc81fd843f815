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

-- ========== upms: dictionary types, server info ==========
CREATE TABLE t_dict_type (
	dict_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	parent_id BIGINT DEFAULT 0,
	code VARCHAR(64),
	value VARCHAR(128),
	lable VARCHAR(128)
);
CREATE TABLE t_server_info (
	id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_name VARCHAR(128),
	cpu_usage VARCHAR(16),
	mem_usage VARCHAR(16),
	status INT DEFAULT 1,
	create_time DATETIME
);
INSERT INTO t_dict_type (dict_id, parent_id, code, value, lable) VALUES
	(1, 0, 'sex', '1', '男'),
	(2, 0, 'sex', '2', '女');
INSERT INTO t_server_info (id, host_name, cpu_usage, mem_usage, status, create_time) VALUES
	(1, 'localhost', '12%', '40%', 1, '2024-01-01 00:00:00');

-- ========== mem: daily signs, code flows ==========
CREATE TABLE t_user_sign (
	sing_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_id BIGINT NOT NULL,
	sign_date VARCHAR(8) NOT NULL
);
CREATE TABLE t_flow_entity (
	flow_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	flow_host VARCHAR(128),
	flow_type VARCHAR(16),
	flow_code VARCHAR(32),
	content VARCHAR(16),
	status VARCHAR(4),
	create_time DATETIME,
	modify_time DATETIME
);

-- ========== cms: articles, reviews, boards; regions ==========
CREATE TABLE t_article (
	article_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	origin VARCHAR(4),
	board_id BIGINT DEFAULT 0,
	open VARCHAR(4),
	city VARCHAR(64),
	today VARCHAR(4),
	top INT DEFAULT 0,
	recmm VARCHAR(4),
	pay VARCHAR(4),
	prop VARCHAR(4),
	event_id BIGINT DEFAULT 0,
	spend VARCHAR(128),
	author VARCHAR(64),
	fauth VARCHAR(128),
	title VARCHAR(255),
	spend_time DATETIME,
	status VARCHAR(4),
	agree INT DEFAULT 0,
	readnum INT DEFAULT 0,
	review INT DEFAULT 0,
	reprint VARCHAR(255),
	pic VARCHAR(255),
	digest VARCHAR(512),
	fpath VARCHAR(255),
	content MEDIUMTEXT
);
CREATE TABLE t_article_review (
	review_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	article_id BIGINT NOT NULL,
	anon VARCHAR(4),
	spend_time DATETIME,
	spend_id BIGINT DEFAULT 0,
	spend_name VARCHAR(64),
	head VARCHAR(255),
	content TEXT,
	KEY idx_review_article (article_id)
);
CREATE TABLE t_board (
	board_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	sup_id BIGINT DEFAULT 0,
	name VARCHAR(64),
	sign VARCHAR(4),
	prop VARCHAR(4),
	status VARCHAR(4),
	path VARCHAR(255)
);
CREATE TABLE t_nation (
	nation_no VARCHAR(16) PRIMARY KEY,
	name VARCHAR(64),
	parent_no VARCHAR(16),
	KEY idx_nation_parent (parent_no)
);

INSERT INTO t_board (board_id, sup_id, name, sign, prop, status, path) VALUES (1, 0, '资讯', '2', '2', '1', '');
INSERT INTO t_nation (nation_no, name, parent_no) VALUES
	('110000', '北京市', '0'),
	('310000', '上海市', '0'),
	('440000', '广东省', '0'),
	('110100', '北京城区', '110000'),
	('310100', '上海城区', '310000'),
	('440100', '广州市', '440000'),
	('440300', '深圳市', '440000'),
	('440106', '天河区', '440100'),
	('440305', '南山区', '440300');

-- ========== cms: folders and files, events, players, sign-ups, leave words ==========
CREATE TABLE t_folder (
	fold_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	sup_id BIGINT DEFAULT 0,
	host_id BIGINT DEFAULT 0,
	name VARCHAR(128),
	sys VARCHAR(4)
);
CREATE TABLE t_cms_file (
	file_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	fold_id BIGINT DEFAULT 0,
	host_id BIGINT DEFAULT 0,
	name VARCHAR(255),
	ext VARCHAR(32),
	fpath VARCHAR(255),
	upload_time DATETIME
);
CREATE TABLE t_event (
	event_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	title VARCHAR(255),
	content TEXT,
	status VARCHAR(4),
	create_time DATETIME
);
CREATE TABLE t_event_player (
	play_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	active_id BIGINT DEFAULT 0,
	host_id BIGINT DEFAULT 0,
	name VARCHAR(128),
	sign_time DATETIME
);
-- status: 1 报名待审核, 2 审核通过, 3 审核失败
CREATE TABLE t_event_sign (
	sign_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_id BIGINT DEFAULT 0,
	event_id BIGINT DEFAULT 0,
	uname VARCHAR(64),
	phone VARCHAR(32),
	status VARCHAR(4),
	sign_time DATETIME
);
-- status: 0 未回复, 1 已回复
CREATE TABLE t_leaveword (
	lw_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_id BIGINT DEFAULT 0,
	uname VARCHAR(64),
	tel VARCHAR(32),
	lvword TEXT,
	create_time DATETIME,
	status VARCHAR(4),
	user_id BIGINT DEFAULT 0,
	rname VARCHAR(64),
	replay TEXT
);

-- ========== shop catalogue (com.velverel product side) ==========
CREATE TABLE t_product (
	prod_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	state VARCHAR(4),
	star INT DEFAULT 1,
	merch_id BIGINT DEFAULT 0,
	merch VARCHAR(64),
	type_id BIGINT DEFAULT 0,
	name VARCHAR(128),
	price INT DEFAULT 0,
	orig INT DEFAULT 0,
	freight INT DEFAULT 0,
	status VARCHAR(4),
	amount INT DEFAULT 0,
	sku VARCHAR(64),
	pic VARCHAR(255),
	img VARCHAR(255),
	info TEXT,
	KEY idx_product_sku (sku)
);
CREATE TABLE t_prod_stock (
	sku VARCHAR(64) PRIMARY KEY,
	merch_id BIGINT DEFAULT 0,
	merch VARCHAR(64),
	name VARCHAR(128),
	stock INT DEFAULT 0,
	cost INT DEFAULT 0,
	price INT DEFAULT 0,
	pic VARCHAR(255)
);
CREATE TABLE t_prod_type (
	type_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	sup_id BIGINT DEFAULT 0,
	name VARCHAR(64)
);
CREATE TABLE t_prod_style (
	style_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	prod_id BIGINT DEFAULT 0,
	name VARCHAR(64),
	pic VARCHAR(255)
);
CREATE TABLE t_prod_size (
	size_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	prod_id BIGINT DEFAULT 0,
	zname VARCHAR(64)
);
CREATE TABLE t_prod_picture (
	pic_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_id BIGINT DEFAULT 0,
	name VARCHAR(128),
	type VARCHAR(4),
	prod_id BIGINT DEFAULT 0,
	level INT DEFAULT 0,
	fpath VARCHAR(255)
);
-- merch_id is the owning member's host_id; the login password lives in t_member only
CREATE TABLE t_merchant (
	merch_id BIGINT PRIMARY KEY,
	name VARCHAR(64),
	degree VARCHAR(64),
	info VARCHAR(512),
	link VARCHAR(128),
	phone VARCHAR(32),
	pay_type VARCHAR(64),
	pay_acct VARCHAR(128),
	pay_pwd VARCHAR(128),
	status VARCHAR(4) DEFAULT '1',
	uname VARCHAR(128),
	email VARCHAR(128)
);
CREATE TABLE t_pay_type (
	pay_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	name VARCHAR(64),
	icon VARCHAR(255),
	sign VARCHAR(32)
);
-- product-type root
INSERT INTO t_prod_type (type_id, sup_id, name) VALUES (1, 0, '全部分类');

-- ========== shop orders (com.velverel order side) ==========
-- isdef: 1 default address, 0 not; a member's first address becomes the default
CREATE TABLE t_mem_addr (
	addr_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_id BIGINT NOT NULL,
	name VARCHAR(64),
	phone VARCHAR(32),
	province VARCHAR(64),
	city VARCHAR(64),
	strict VARCHAR(64),
	addr VARCHAR(255),
	isdef VARCHAR(4) DEFAULT '0',
	KEY idx_mem_addr_host (host_id)
);
CREATE TABLE t_shopcart (
	cart_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	host_id BIGINT NOT NULL,
	prod_id BIGINT DEFAULT 0,
	sku VARCHAR(64),
	name VARCHAR(128),
	pic VARCHAR(255),
	price INT DEFAULT 0,
	amount INT DEFAULT 0,
	KEY idx_shopcart_host (host_id)
);
CREATE TABLE t_mem_order (
	ord_num VARCHAR(32) PRIMARY KEY,
	group_id VARCHAR(32),
	host_id BIGINT NOT NULL,
	name VARCHAR(64),
	phone VARCHAR(32),
	province VARCHAR(64),
	city VARCHAR(64),
	strict VARCHAR(64),
	addr VARCHAR(255),
	amount INT DEFAULT 0,
	amt INT DEFAULT 0,
	create_time DATETIME,
	pay_type VARCHAR(4),
	pay_status VARCHAR(16),
	ord_status VARCHAR(16),
	version INT DEFAULT 0,
	KEY idx_mem_order_host (host_id)
);
CREATE TABLE t_ord_item (
	item_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	ord_num VARCHAR(32) NOT NULL,
	host_id BIGINT NOT NULL,
	prod_id BIGINT DEFAULT 0,
	sku VARCHAR(64),
	name VARCHAR(128),
	price INT DEFAULT 0,
	amount INT DEFAULT 0,
	pic VARCHAR(255),
	color VARCHAR(64),
	size VARCHAR(64),
	status VARCHAR(16),
	create_time DATETIME,
	KEY idx_ord_item_ord (ord_num),
	KEY idx_ord_item_host (host_id)
);
CREATE TABLE t_fast_order (
	ord_id VARCHAR(32) PRIMARY KEY,
	host_id BIGINT NOT NULL,
	uname VARCHAR(64),
	phone VARCHAR(32),
	prod_id BIGINT DEFAULT 0,
	price INT DEFAULT 0,
	orig INT DEFAULT 0,
	freight INT DEFAULT 0,
	amount INT DEFAULT 0,
	sum INT DEFAULT 0,
	pname VARCHAR(128),
	style VARCHAR(64),
	create_time DATETIME,
	pay_type VARCHAR(4),
	pay_status VARCHAR(16),
	ord_status VARCHAR(16),
	addr VARCHAR(512),
	pic VARCHAR(255),
	remark VARCHAR(512),
	version INT DEFAULT 1,
	merch_id BIGINT DEFAULT 0,
	merch VARCHAR(64),
	KEY idx_fast_order_host (host_id)
);
CREATE TABLE t_prod_review (
	review_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	prod_id BIGINT NOT NULL,
	ord_num VARCHAR(32),
	sku VARCHAR(64),
	host_id BIGINT NOT NULL,
	emsgrade INT DEFAULT 0,
	qagrade INT DEFAULT 0,
	sumgrade INT DEFAULT 0,
	content VARCHAR(1024),
	create_time DATETIME,
	KEY idx_prod_review_prod (prod_id)
);

-- ========== edu: schools, teachers, courses, sign-ups, lessons ==========
CREATE TABLE t_school (
	shool_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	name VARCHAR(128),
	linkman VARCHAR(64),
	phone VARCHAR(32),
	province VARCHAR(64),
	city VARCHAR(64),
	district VARCHAR(64),
	level VARCHAR(16),
	info VARCHAR(1024),
	create_time DATETIME
);
CREATE TABLE t_teacher (
	teach_id BIGINT PRIMARY KEY,
	school_id BIGINT DEFAULT 0,
	name VARCHAR(64),
	phone VARCHAR(32),
	auth VARCHAR(4),
	status VARCHAR(4)
);
CREATE TABLE t_course (
	course_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	type_id BIGINT DEFAULT 0,
	name VARCHAR(128),
	school_id BIGINT DEFAULT 0,
	teach_id BIGINT DEFAULT 0,
	recmm VARCHAR(512),
	pay VARCHAR(4),
	amt INT DEFAULT 0,
	num INT DEFAULT 0,
	pic VARCHAR(255),
	give VARCHAR(255),
	status VARCHAR(4),
	create_time DATETIME,
	info VARCHAR(1024)
);
CREATE TABLE t_course_mate (
	mate_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	course_id BIGINT DEFAULT 0,
	host_id BIGINT DEFAULT 0,
	uname VARCHAR(128),
	sign_time DATETIME,
	ord_num VARCHAR(32),
	payed VARCHAR(4),
	pay_amt INT DEFAULT 0,
	status VARCHAR(4)
);
CREATE TABLE t_lesson (
	lesson_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	name VARCHAR(128),
	course_id BIGINT DEFAULT 0,
	school_id BIGINT DEFAULT 0,
	teach_id BIGINT DEFAULT 0,
	vpath VARCHAR(255),
	fpath VARCHAR(255),
	info VARCHAR(1024)
);

-- ========== rental: products, spec rows, orders ==========
CREATE TABLE t_rent_prod (
	prod_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	type_id BIGINT DEFAULT 0,
	merch_id BIGINT DEFAULT 0,
	merch VARCHAR(128),
	merchphone VARCHAR(32),
	name VARCHAR(128),
	rtype VARCHAR(16),
	province VARCHAR(64),
	city VARCHAR(64),
	strict VARCHAR(64),
	protol VARCHAR(1024),
	price INT DEFAULT 0,
	degree VARCHAR(16),
	state VARCHAR(4),
	auth VARCHAR(4),
	status VARCHAR(4)
);
CREATE TABLE t_rent_prod_info (
	info_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	prod_id BIGINT NOT NULL,
	title VARCHAR(128),
	info VARCHAR(1024)
);
CREATE TABLE t_rent_ord (
	ord_num VARCHAR(32) PRIMARY KEY,
	prod_id BIGINT DEFAULT 0,
	merch_id BIGINT DEFAULT 0,
	merch VARCHAR(128),
	merchphone VARCHAR(32),
	name VARCHAR(128),
	rtype VARCHAR(16),
	create_time DATETIME,
	begin_time DATETIME,
	end_time DATETIME,
	payamt INT DEFAULT 0,
	cust_id BIGINT DEFAULT 0,
	custname VARCHAR(64),
	custphone VARCHAR(32),
	paytype VARCHAR(4),
	paystatus VARCHAR(4),
	ordstatus VARCHAR(4),
	degree VARCHAR(16)
);

-- ========== adverts ==========
CREATE TABLE t_advert_post (
	post_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	name VARCHAR(128),
	status VARCHAR(4)
);
CREATE TABLE t_advertment (
	adv_id BIGINT PRIMARY KEY AUTO_INCREMENT,
	post_id BIGINT DEFAULT 0,
	title VARCHAR(128),
	pic VARCHAR(255),
	link VARCHAR(255),
	status VARCHAR(4),
	create_time DATETIME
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
