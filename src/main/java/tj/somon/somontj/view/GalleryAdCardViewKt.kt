package tj.somon.somontj.view
