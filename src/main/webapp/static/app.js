// Shared page script: JSON calls, list tables with paging, edit forms.
var app = {
	send: function (method, url, data) {
		return fetch(url, {
			method: method, credentials: 'same-origin',
			headers: { 'Content-Type': 'application/json', 'Accept': 'application/json' },
			body: data === undefined ? undefined : JSON.stringify(data)
		}).then(function (r) { return r.json(); });
	},
	post: function (url, data) { return app.send('POST', url, data); },
	// form fields as an object; empty fields are left out
	fields: function (form) {
		var o = {};
		new FormData(form).forEach(function (v, k) { if (v !== '') { o[k] = v; } });
		return o;
	},
	done: function (r, next) {
		alert(r.code === '00' ? (r.msg || '操作失败') : (r.msg || '操作成功'));
		if (r.code !== '00' && next) { location.href = next; }
	},
	// <form data-action=".." data-method="POST" data-next=".."> posts its fields as JSON
	bindForm: function (form) {
		form.addEventListener('submit', function (e) {
			e.preventDefault();
			app.send(form.dataset.method || 'POST', form.dataset.action, app.fields(form))
				.then(function (r) { app.done(r, form.dataset.next); });
		});
	},
	// <table data-find=".." data-cols="a,b" data-key=".." data-edit="..?id=" data-del="..?ids=" data-json>
	load: function (table, pageNow) {
		var d = table.dataset, q = document.getElementById('query');
		var params = Object.assign(q ? app.fields(q) : {}, { pageNow: pageNow });
		var req = d.json !== undefined ? app.post(d.find, params)
			: fetch(d.find, { method: 'POST', credentials: 'same-origin', body: new URLSearchParams(params) }).then(function (r) { return r.json(); });
		req.then(function (pv) {
			var cols = d.cols.split(','), rows = pv.records || pv.content || [], html = '';
			rows.forEach(function (row) {
				var id = row[d.key];
				html += '<tr>' + cols.map(function (c) { return '<td>' + (row[c] === null || row[c] === undefined ? '' : String(row[c]).replace(/</g, '&lt;')) + '</td>'; }).join('');
				html += '<td>' + (d.edit ? '<a href="' + d.edit + id + '">编辑</a> ' : '')
					+ (d.del ? '<a href="#" onclick="return app.del(this,\'' + d.del + id + '\')">删除</a>' : '') + '</td></tr>';
			});
			table.tBodies[0].innerHTML = html;
			var pages = pv.pageCount || 1, nav = document.getElementById('pager');
			if (nav) {
				nav.innerHTML = '第 ' + pageNow + ' / ' + pages + ' 页，共 ' + (pv.rowCount || pv.total || rows.length) + ' 条 '
					+ (pageNow > 1 ? '<a href="#" onclick="app.load(app.table,' + (pageNow - 1) + ');return false">上一页</a> ' : '')
					+ (pageNow < pages ? '<a href="#" onclick="app.load(app.table,' + (pageNow + 1) + ');return false">下一页</a>' : '');
			}
		});
	},
	// <table data-rows="..(GET, rows in content)" data-cols="id,b" data-remove="..?id="> (removal by GET)
	rows: function (t) {
		var d = t.dataset, cols = d.cols.split(',');
		fetch(d.rows, { credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (r) {
			t.innerHTML = '<tr>' + cols.map(function (c) { return '<th>' + c + '</th>'; }).join('') + '<th>操作</th></tr>' + (r.content || []).map(function (row) {
				return '<tr>' + cols.map(function (c) { return '<td>' + String(row[c] == null ? '' : row[c]).replace(/</g, '&lt;') + '</td>'; }).join('')
					+ '<td><a href="#" onclick="fetch(\'' + d.remove + row[cols[0]] + '\',{credentials:\'same-origin\'}).then(function(){location.reload()});return false">删除</a></td></tr>';
			}).join('');
		});
	},
	del: function (a, url) {
		if (confirm('确定删除？')) {
			fetch(url, { method: 'POST', credentials: 'same-origin' }).then(function (r) { return r.json(); })
				.then(function (r) { app.done(r); app.load(app.table, 1); });
		}
		return false;
	}
};
document.addEventListener('DOMContentLoaded', function () {
	document.querySelectorAll('form[data-action]').forEach(app.bindForm);
	document.querySelectorAll('table[data-rows]').forEach(app.rows);
	app.table = document.querySelector('table[data-find]');
	if (app.table) { app.load(app.table, 1); }
	var q = document.getElementById('query');
	if (q) { q.addEventListener('submit', function (e) { e.preventDefault(); app.load(app.table, 1); }); }
});
