<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>选择表单模型</title></head>
<body>
<h1>选择表单模型</h1>
<form>
	<table id="models"><tr><th></th><th>name</th><th>key</th><th>version</th></tr></table>
</form>
<script>
var inputType = "${multiSelect}" === "true" ? "checkbox" : "radio";
fetch("search").then(function (response) { return response.json(); }).then(function (result) {
	var table = document.getElementById("models");
	result.data.forEach(function (model) {
		var row = table.insertRow(), input = document.createElement("input");
		input.type = inputType;
		input.name = "fmId";
		input.value = model.fmId;
		row.insertCell().appendChild(input);
		[model.name, model.key, model.version].forEach(function (text) { row.insertCell().textContent = text; });
	});
});
</script>
</body>
</html>
